/*
 * The process name, start uptime and pid are read once, when the object is built, and are never
 * refreshed.
 */
package app.crash.report;

import buffers.RingBuffer;

/** Settings and state of the main-looper monitor for one session. */
public final class AppContext {
    public boolean enabled;
    public int maxCount;
    public RingBuffer queue;
    public PaymentRepository repo;
    public String processName = android.app.Application.getProcessName();
    /**
     * PaymentRepository subtracts this from each message's end time.
     */
    public long startTime = android.os.SystemClock.uptimeMillis();
    public int pid = android.os.Process.myPid();
    /** CPU time of the process (ms) when the session started. */
    public long baseline;
    public Object extra;
}
