// Stand-in for the crash SDK's crash event dispatch (closed SDK internals): the event of an
// uploaded crash goes to the collector's event path with its crash kind.
package com.ralnevan.insight.upload;

import com.ralnevan.insight.CrashType;

import org.json.JSONException;
import org.json.JSONObject;

public final class O0OOou168O0OOoua9au168_2 {
    private O0OOou168O0OOoua9au168_2() {
    }

    public static void oOooOęoOooOၑę(CrashType type, JSONObject event) {
        JSONObject body = new JSONObject();
        try {
            body.put("crash_type", type.name());
            body.put("event", event);
        } catch (JSONException ignored) {
        }
        O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę().upload("/crash/event", body);
    }
}
