/*
 * Immutable pairing of a source class and a target class with the Transformer for that pair.
 */
package app.transform;

public final class TransformerEntry
{
  public final Class fromType;
  public final Class toType;
  public final Transformer transformer;

  public TransformerEntry(Class fromType, Class toType, Transformer transformer)
  {
    this.fromType = fromType;
    this.toType = toType;
    this.transformer = transformer;
  }
}
