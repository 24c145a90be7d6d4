/*
 * A single accessor that returns Object, so callers cast the result to the drawable or bitmap type
 * they expect.
 */
package imageresource;

/** A decoded image resource; get() gives the drawable or bitmap. */
public interface Resource {
    Object get();
}
