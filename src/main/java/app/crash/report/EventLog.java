/*
 * A monitor record that toJson turns into one flat JSON object.
 */
package app.crash.report;

import org.json.JSONException;
import org.json.JSONObject;

/** One entry of the looper monitor: a dispatched message, or the runtime state at a moment. */
public final class EventLog {
    public String getProcessName;
    /** Time since the session start (ms). */
    public long onPrivateTouch;
    /** CPU time used since the session start (ms). */
    public long launchFrom;
    public Object extra;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // JSONObject.put removes the key for a null value, so a null process name or extra is left
        // out. A JSONException is swallowed, keeping the keys already put.
        try {
            json.put("process_name", getProcessName);
            json.put("elapsed", onPrivateTouch);
            json.put("cpu_time", launchFrom);
            json.put("extra", extra);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
