/*
 * Records main-looper messages as start and end pairs. onDispatchStart remembers a message and its
 * start time, and onDispatchEnd turns them into a {msg, cost} entry in a rolling history of at
 * most 100 entries. Every method locks the class, so the looper thread and a report thread can
 * call in together. history() returns a copy, so readers never hold the live array; status becomes
 * 1 on the first start and never goes back.
 */
package loopermonitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main looper's recent messages, for crash bodies: each one as it is dispatched and when it
 * ends. Status 0 until the first message is recorded, then 1.
 */
public final class LooperMonitor {
    private static final int MAX = 100;
    private static final JSONArray history = new JSONArray();
    private static String currentMessage;
    private static long currentStart;
    private static int status;

    private LooperMonitor() {
    }

    public static synchronized void onDispatchStart(String message, long uptimeMillis) {
        currentMessage = message;
        currentStart = uptimeMillis;
        // A new start replaces any message that has not ended, and that message is then never
        // recorded.
        status = 1;
    }

    public static synchronized void onDispatchEnd(long uptimeMillis) {
        // An end with no start, or a second end, is ignored, so each started message is recorded
        // at most once.
        if (currentMessage == null) return;
        try {
            // cost is the elapsed uptime in milliseconds: a start at 1000 and an end at 1250 give
            // 250.
            history.put(new JSONObject().put("msg", currentMessage).put("cost", uptimeMillis - currentStart));
        } catch (JSONException ignored) {
        }
        // Each call adds at most one entry, so dropping the oldest one keeps the length at MAX.
        if (history.length() > MAX) history.remove(0);
        currentMessage = null;
    }

    public static synchronized int getStatus() {
        return status;
    }

    public static synchronized JSONArray history() {
        // The copy holds the same entry objects as the history, and later records don't change it.
        JSONArray copy = new JSONArray();
        for (int i = 0; i < history.length(); i++) {
            copy.put(history.opt(i));
        }
        return copy;
    }

    /** The message still running at uptimeMillis, with how long it has run; empty when none. */
    public static synchronized JSONObject current(long uptimeMillis) {
        JSONObject json = new JSONObject();
        if (currentMessage != null) {
            try {
                json.put("msg", currentMessage).put("cost", uptimeMillis - currentStart);
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
