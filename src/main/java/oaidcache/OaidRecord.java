/*
 * An immutable record of one OAID reading whose boxed fields may each be null. toJson writes only
 * the non-null fields under fixed snake_case keys, and snapshot turns that JSON into a string map,
 * so a null field is missing from both forms instead of appearing as null. The two forms therefore
 * always have the same keys.
 */
package oaidcache;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The cached OAID reading: id, request id, tracking limit, time taken, time, query count, Huawei id service version. */
public final class OaidRecord {
    public final String id;
    public final String requestId;
    public final Boolean trackLimited;
    public final Long takeMillis;
    public final Long time;
    public final Integer queryTimes;
    public final Long hwIdVersionCode;

    /**
     * Takes each value as given, with no checks; any argument may be null.
     */
    public OaidRecord(String id, String requestId, Boolean trackLimited, Long takeMillis, Long time, Integer queryTimes, Long hwIdVersionCode) {
        this.id = id;
        this.requestId = requestId;
        this.trackLimited = trackLimited;
        this.takeMillis = takeMillis;
        this.time = time;
        this.queryTimes = queryTimes;
        this.hwIdVersionCode = hwIdVersionCode;
    }

    /** The cache form that CrashReportHelper.readOaidCache reads back. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so a record with only id "x" set gives {"id":"x"}.
            // org.json throws here only for non-finite numbers, which Boolean, Long and Integer
            // values cannot be.
            json.putOpt("id", id).putOpt("req_id", requestId).putOpt("is_track_limited", trackLimited)
                    .putOpt("take_ms", takeMillis).putOpt("time", time).putOpt("query_times", queryTimes)
                    .putOpt("hw_id_version_code", hwIdVersionCode);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The record's set fields as strings, for publishing. */
    public Map<String, String> snapshot() {
        JSONObject json = toJson();
        // Neither the JSON keys nor this HashMap keep a defined order, so callers must look
        // entries up by key.
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns every value into text: trackLimited true becomes "true", and
            // takeMillis 250 becomes "250".
            map.put(key, json.optString(key));
        }
        return map;
    }
}
