/*
 * Collects one crash report's JSON and uploads it. Keys go straight into data, while filters wait
 * in their own object until flushFilters adds them under "filters". process then sends data as it
 * stands.
 */
package crashdata;

import com.ralnevan.insight.upload.O0Ooou16bO0Ooou6d0u16b_2;

import org.json.JSONException;
import org.json.JSONObject;

/** The data of one crash report; filters go into "filters" when they are flushed. */
public class CrashDataSink {
    public final JSONObject data;
    private final JSONObject filters = new JSONObject();

    public CrashDataSink() {
        this(new JSONObject());
    }

    public CrashDataSink(JSONObject data) {
        this.data = data;
    }

    public CrashDataSink put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public void putFilter(String key, String value) {
        try {
            filters.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Writes the filters set so far into the data. */
    public void flushFilters() {
        // Until this runs, data has no filters, and process would upload without them.
        put("filters", filters);
    }

    /** Sends the report's data to the collector. */
    public static boolean process(CrashDataSink sink) {
        // Uploads to the /crash/java path and returns the uploader's boolean as is.
        return O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę().upload("/crash/java", sink.data);
    }
}
