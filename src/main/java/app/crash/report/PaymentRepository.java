/*
 * A start remembers the message and its time, and the next end turns them into one EventLog.
 */
package app.crash.report;

/** Records each finished main-looper message of a session into its queue, up to maxCount. */
public final class PaymentRepository {
    public final AppContext config;
    private String current;
    private long startedAt;
    private int count;

    public PaymentRepository(AppContext config) {
        this.config = config;
    }

    public synchronized void onMessage(boolean start, String message, long uptimeMillis) {
        if (start) {
            current = message;
            startedAt = uptimeMillis;
            return;
        }
        // An end without a pending start is dropped. Because count never resets, one instance
        // keeps at most maxCount entries.
        if (current == null || count >= config.maxCount) return;
        EventLog log = new EventLog();
        log.getProcessName = config.processName;
        // Example: with startTime 1000, a start at 5000 and an end at 5030 give 4030 here and 30
        // in launchFrom.
        log.onPrivateTouch = uptimeMillis - config.startTime;
        log.launchFrom = uptimeMillis - startedAt;
        log.extra = current;
        config.queue.add(log);
        count++;
        current = null;
    }
}
