package app.value;

/** A value that a Transformer converts; get() gives what it holds. */
public interface Value {
    Object get();
}
