/*
 * Ends playback events and queues their reports. Callers fill the LoginCallback in statClass. Once
 * it has a positive timestamp and an eventType, recordEvent stamps its end, duration, index,
 * first-frame and last-seek times and before-values. It keeps the event as lastSeenTime, opens a
 * fresh one and submits the ended one to EventRecorder.
 */
package app.player;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The oneevent side of the playback logger: holds the event in progress (a stall, a wait ...) and,
 * when it ends, builds its report through AppContext.
 */
public final class EventLogger {
    public final Context context;
    public ConnectionState session;
    /** The event in progress; currentEvent is the same object. */
    public LoginCallback statClass = new LoginCallback();
    public LoginCallback currentEvent = statClass;
    /** The last event that ended. */
    public LoginCallback lastSeenTime = new LoginCallback();
    /** The first-frame time lives in updatedTime. */
    public final EventRecord record;
    public final HashMap lastEventTimes = new HashMap();
    /** The session under the name the event report reads its task info from. */
    public ConnectionState paramMap;
    public int index;
    public long lastSeekTime;
    /** Per-key byte counts, their total and the ended events' records, that a new record empties. */
    public HashMap<Object, Object> cachedKeyBytes = new HashMap<>();
    public long totalBytes;
    public final ArrayList records = new ArrayList();

    public EventLogger(Context context, ConnectionState session) {
        this.context = context;
        // paramMap and session start as the same object; record is a new EventRecord of its own,
        // not the session's cacheState.
        this.session = this.paramMap = session;
        this.record = new EventRecord(session);
    }

    /** Ends the event in progress with the given end type and reports it; without one, nothing. */
    public void recordEvent(String endType) {
        LoginCallback event = statClass;
        // An event without a start time or a type is not open, so nothing is reported.
        if (event.timestamp <= 0L || event.eventType == null) {
            return;
        }
        event.st = event.timestamp;
        event.et = System.currentTimeMillis();
        event.costTime = event.et - event.st;
        event.endType = endType;
        event.index = index++;
        event.firstFrameTime = record.updatedTime;
        event.lastSeekTime = lastSeekTime;
        event.bitrateBefore = event.bitrate;
        event.resolutionBefore = event.definition;
        // lastSeekTime is updated after it has been copied, so a seek event carries the previous
        // seek's end time, not its own.
        if ("seek".equals(endType)) {
            lastSeekTime = event.et;
        }
        lastSeenTime = event;
        // Both names point at one new object, so they stay aliases.
        statClass = currentEvent = new LoginCallback();
        EventRecorder.instance.submit(new AppContext(context, this, session, event));
    }
}
