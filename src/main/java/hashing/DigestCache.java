/*
 * Each thread gets its own digest object from a ThreadLocal. The factory creates it the first time
 * that thread calls get, and the thread reuses it on later calls.
 */
package hashing;

import digest.DigestFactory;

/** One digest per thread, made by the factory on first use. */
public final class DigestCache {
    private final ThreadLocal<Object> digests;

    public DigestCache(DigestFactory factory) {
        this.digests = ThreadLocal.withInitial(factory::newDigest);
    }

    public Object get() {
        return digests.get();
    }
}
