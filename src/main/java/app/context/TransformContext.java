package app.context;

/** Options that a Transformer converts a value with. */
public interface TransformContext {
}
