/*
 * A Transformer that returns its input unchanged and ignores the context, so the single INSTANCE
 * can be shared.
 */
package app.transform;

import app.context.TransformContext;

import app.value.Value;

public final class IdentityTransformer
  implements Transformer
{
  public static final IdentityTransformer INSTANCE = new IdentityTransformer();

  @Override
  public final Value transform(Value value, TransformContext context)
  {
    return value;
  }
}
