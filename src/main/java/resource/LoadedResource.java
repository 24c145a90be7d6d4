/*
 * One-method contract: get returns the held resource as a plain Object, which callers cast.
 */
package resource;

/** A loaded resource; get() gives what it holds. */
public interface LoadedResource {
    Object get();
}
