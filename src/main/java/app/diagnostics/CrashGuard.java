/*
 * Null or empty text gives null instead of the text.
 */
package app.diagnostics;

import org.json.JSONObject;

/** Reads the error info a play starts with: a JSON object comes back compacted, other text as it is. */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static String parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Example: { "a" : 1 } returns {"a":1}, while a JSON array fails to parse and is
            // returned unchanged.
            return new JSONObject(text).toString();
        } catch (Exception e) {
            return text;
        }
    }
}
