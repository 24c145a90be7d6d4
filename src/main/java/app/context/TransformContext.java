package app.context;

/** What a {@link app.transform.Transformer} is handed beside the value; the transformers here need nothing from it. */
public final class TransformContext {
}
