/*
 * Contract for turning one Value into another, with a TransformContext passed in.
 */
package app.transform;

import app.context.TransformContext;

import app.value.Value;

public interface Transformer
{
  Value transform(Value value, TransformContext context);
}
