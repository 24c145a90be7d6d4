package stacktrace;

import android.util.Log;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    public static String getStackTrace(Throwable error) {
        return Log.getStackTraceString(error);
    }

    /** One "\tat frame" line a frame. */
    public static String formatStack(StackTraceElement[] frames) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement frame : frames) {
            sb.append("\tat ").append(frame).append('\n');
        }
        return sb.toString();
    }

    /** The stacks of every thread except the named one (whose stack the body already holds). */
    public static JSONArray getAllThreadStacks(String skipThread) {
        JSONArray threads = new JSONArray();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            String name = entry.getKey().getName();
            if (name.equals(skipThread)) continue;
            try {
                threads.put(new JSONObject().put("thread_name", name).put("thread_stack", formatStack(entry.getValue())));
            } catch (JSONException ignored) {
            }
        }
        return threads;
    }
}
