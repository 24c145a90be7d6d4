/*
 * Builds a crash report's JSON: top-level keys, plus the nested custom and filters objects, each
 * created on first use.
 */
package crashbody;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON body of one crash report, with its "custom" and "filters" sections. */
public class CrashBody {
    public final JSONObject json = new JSONObject();

    public CrashBody put(String key, Object value) {
        try {
            // A JSONException, as for a NaN double, is dropped and the key is left unset.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        // Returns this, so put calls can be chained.
        return this;
    }

    private void putIn(String section, String key, String value) {
        // If the section holds a value that is not an object, optJSONObject gives null and a new
        // object replaces that value.
        JSONObject part = json.optJSONObject(section);
        try {
            if (part == null) {
                part = new JSONObject();
                json.put(section, part);
            }
            part.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void addCustom(String key, String value) {
        putIn("custom", key, value);
    }

    public void addFilter(String key, String value) {
        putIn("filters", key, value);
    }
}
