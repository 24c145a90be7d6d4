/*
 * Wraps the opened source in a RewindableInputStream marked at its start, so a reader can reset to
 * the beginning after reading up to the limit. Two static helpers forward to LooperMonitor for the
 * message history and for the message at a given uptime.
 */
package rewind;

import bytebuffers.BufferSource;
import imagepool.ArrayPool;
import imaging.RewindableInputStream;
import loopermonitor.LooperMonitor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens a source once as a rewindable stream. Its statics hand out the main looper's message
 * history that the looper monitor keeps, for crash bodies.
 */
public final class StreamRewinder {
    public final Object stream;

    public StreamRewinder(BufferSource source, ArrayPool pool) {
        RewindableInputStream in = new RewindableInputStream(source.open());
        // 5 * 1024 * 1024 = 5,242,880 bytes; reading past that before reset breaks the InputStream
        // mark contract.
        in.mark(5 * 1024 * 1024);
        this.stream = in;
    }

    public static JSONArray getHistoryMessages() {
        return LooperMonitor.history();
    }

    public static JSONObject getCurrentMessage(long uptimeMillis) {
        return LooperMonitor.current(uptimeMillis);
    }
}
