/*
 * Base value whose get() returns the object itself unless a subclass overrides it.
 */
package app.value;

/** A value that a {@link app.transform.Transformer} takes and returns; get() gives what it holds. */
public class Value {
    public Object get() {
        return this;
    }
}
