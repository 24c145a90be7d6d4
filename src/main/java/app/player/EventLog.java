/*
 * Holds one operation's fields, public and unset until filled. ErrorEventReporter treats a
 * positive startTime as an operation in progress. When the operation ends it fills st, et,
 * costTime, endType, retryCount and index, and fills operaType from eventType when operaType is
 * missing.
 */
package app.player;

/** One operation of the oneopera report (a seek, a switch ...): its times, end and before/after state. */
public final class EventLog {
    public long audioLenAfter;
    public int bitrateAfter;
    public int bitrateBefore;
    public long costTime;
    public String endType;
    public long et;
    public int index;
    public int isSeekInBuffer;
    public String operaType;
    public String resolutionAfter;
    public String resolutionBefore;
    public int retryCount;
    public long st;
    public String stateAfter;
    public String stateBefore;
    public long videoLenAfter;
    public String eventType;
    public long startTime;
    public long duration;
    public String fromPosition;
    public String toPosition;
    public int liveMode;
    public int playerType;
    public int sequence;
    public int seekRetries;
}
