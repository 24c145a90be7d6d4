// Stand-in for the closed ai_common bot SDK: null-safe org.json helpers.
package com.bytedance.sdk.commonsdk.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class JSON {
    private JSON() {
    }

    /** Null when the text is null or not a JSON object. */
    public static JSONObject build(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject build(Map<String, ?> map) {
        return new JSONObject(map);
    }

    /** "" when json is null or has no such key. */
    public static String getString(JSONObject json, String key) {
        return json == null ? "" : json.optString(key, "");
    }
}
