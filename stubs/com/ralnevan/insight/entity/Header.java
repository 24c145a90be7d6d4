// Stand-in for the crash SDK's report header (closed SDK internals): app, device and runtime
// fields as one JSON object.
package com.ralnevan.insight.entity;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class Header {
    public final JSONObject oOooOęoOooOၑę = new JSONObject();

    /** A new, empty header. */
    public static Header oOooOęoOooOၑę() {
        return new Header();
    }

    private void put(String key, Object value) {
        try {
            oOooOęoOooOၑę.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** App fields. */
    public void O0OooūO0Oooېū() {
        Context context = O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę;
        put("package", context == null ? null : context.getPackageName());
        put("process_name", Application.getProcessName());
    }

    /** Device fields. */
    public void O0o00ŬO0o00̹Ŭ() {
        put("os", "Android");
        put("os_api", Build.VERSION.SDK_INT);
        put("device_model", Build.MODEL);
        put("device_brand", Build.BRAND);
    }

    /** SDK fields. */
    public void O0OOoŨO0OOoચŨ() {
        put("sdk_version", "stand-in");
    }

    /** Runtime fields: memory in use and the time the header is made. */
    public static void addRuntimeHeader(JSONObject header) {
        Runtime runtime = Runtime.getRuntime();
        try {
            header.put("memory_used", runtime.totalMemory() - runtime.freeMemory());
            header.put("header_time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
    }

    /** Ends the header: marks it complete. */
    public static void O00ooťO00ooӂť(Header header) {
        header.put("complete", true);
    }
}
