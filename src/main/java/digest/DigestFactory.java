/*
 * A factory contract returning a new digest, typed only as Object.
 */
package digest;

public interface DigestFactory {
    Object newDigest();
}
