/*
 * Holds one shared object in an AtomicReference that starts null, so a thread taking it with
 * getAndSet(null) leaves null for the others.
 */
package pool;

import java.util.concurrent.atomic.AtomicReference;

/** A shared scratch buffer slot. */
public final class ResourcePool {
    public static final AtomicReference pool = new AtomicReference();
}
