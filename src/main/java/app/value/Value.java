package app.value;

/** A value that a {@link app.transform.Transformer} takes and returns. */
public class Value {
}
