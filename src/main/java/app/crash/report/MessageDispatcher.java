/*
 * Stamps each message start or end with one uptime reading, which all listeners share.
 */
package app.crash.report;

import android.os.SystemClock;

/** Hands each main-looper message start and end to the monitor's listeners. */
public final class MessageDispatcher {
    public final int mode;

    public MessageDispatcher(int mode) {
        this.mode = mode;
    }

    public void dispatch(boolean start, String message) {
        long now = SystemClock.uptimeMillis();
        // The loop iterates a snapshot, so a listener added during a dispatch waits for the next
        // message.
        for (Object listener : LooperMonitor.listeners) {
            ((PaymentRepository) listener).onMessage(start, message, now);
        }
    }
}
