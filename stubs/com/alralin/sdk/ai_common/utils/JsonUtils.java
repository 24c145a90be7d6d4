// Stand-in for the closed ai_common bot SDK: Gson-based JSON conversion of its models.
package com.alralin.sdk.ai_common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Null when the text is null, empty or not JSON of that shape. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger2.error("JsonUtils", "fromJson failed: " + e);
            return null;
        }
    }
}
