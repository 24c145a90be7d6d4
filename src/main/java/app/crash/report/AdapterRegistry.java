/*
 * Pairs one NativeCrashRecord with a queue of crash folders still to report, which threads can add
 * to and poll without locking.
 */
package app.crash.report;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Native crash folders waiting to be reported for a record. */
public final class AdapterRegistry {
    public final NativeCrashRecord record;
    public final ConcurrentLinkedQueue<java.io.File> pending = new ConcurrentLinkedQueue<>();

    public AdapterRegistry(NativeCrashRecord record) {
        this.record = record;
    }
}
