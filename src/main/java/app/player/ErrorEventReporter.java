/*
 * Ends playback operations and queues their reports. Callers fill eventInfo, and a positive
 * startTime marks an operation as open. recordEvent stamps its end, duration, end type, retries
 * and a running index. It then swaps in a fresh EventLog and hands the finished one to
 * EventRecorder.
 */
package app.player;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The oneopera side of the playback logger: holds the operation in progress (a seek, a switch ...)
 * and, when it ends, builds its report through AppContext.
 */
public final class ErrorEventReporter {
    public final Context context;
    public ConnectionState session;
    public EventLog eventInfo = new EventLog();
    public final HashMap lastOperaTimes = new HashMap();
    public long lastBufStartT;
    public long lastBufEndT;
    public long playStartTime;
    public long seekStartTime;
    public int index;
    /** Counted values, their count and the ended operations' records, that a new record empties. */
    public HashMap<Object, Object> values = new HashMap<>();
    public int count;
    public final ArrayList records = new ArrayList();

    public ErrorEventReporter(Context context, ConnectionState session) {
        this.context = context;
        this.session = session;
    }

    /** Ends the operation in progress with the given end type and reports it; without one, nothing. */
    public void recordEvent(int retryCount, String endType) {
        EventLog opera = eventInfo;
        // A zero or negative startTime means no operation is open, so the call does nothing.
        if (opera.startTime <= 0L) {
            return;
        }
        opera.st = opera.startTime;
        opera.et = System.currentTimeMillis();
        // Example: startTime 1000 and a clock reading of 1450 give st 1000, et 1450 and costTime
        // 450.
        opera.costTime = opera.et - opera.st;
        opera.endType = endType;
        opera.retryCount = retryCount;
        opera.index = index++;
        if (opera.operaType == null) {
            // Without an explicit operaType, the operation reports its eventType.
            opera.operaType = opera.eventType;
        }
        eventInfo = new EventLog();
        EventRecorder.instance.submit(new AppContext(context, this, session, opera));
    }
}
