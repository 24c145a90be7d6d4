// Stand-in for the crash SDK's runtime config (closed SDK internals). Uploads go to the crash
// collector named by the system property "insight.collector" (default: this machine).
package com.ralnevan.insight.runtime;

public class ConfigManager {
    public static String collector() {
        return System.getProperty("insight.collector", "http://127.0.0.1:18321");
    }

    /** Lines of logcat that a dump keeps. */
    public int getLogcatDumpCount() {
        return 500;
    }

    /** Lowest logcat priority that a dump keeps (android.util.Log levels). */
    public int getLogcatLevel() {
        return android.util.Log.INFO;
    }

    public String getNativeCrashUploadUrl() {
        return collector() + "/crash/native";
    }

    public String getAlogUploadUrl() {
        return collector() + "/alog";
    }

    /** Whether the switch under the key is on; the stand-in keeps none on. */
    public boolean isEnabled(String key) {
        return false;
    }
}
