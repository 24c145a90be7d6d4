// Stand-in for the crash SDK's global state (closed SDK internals, not served by any registry):
// the app context, the runtime config and the switches that the app's crash classes read.
package com.ralnevan.insight;

import android.app.Application;
import android.content.Context;

import com.ralnevan.insight.runtime.ConfigManager;

public final class O0O0ou166O0O0ou8bcu166_2 {
    /** The application context; set by the app's crash init. */
    public static Context oOooOęoOooOၑę;
    /** The runtime config (logcat dump, upload addresses). */
    public static ConfigManager O0O0oŦO0O0oࢼŦ = new ConfigManager();
    /** Whether ANR bodies carry the process error state. */
    public static boolean OOoOŽOOoOࣗŽ = true;
    /** Whether maps, fds, meminfo and threads are dumped beside logcat. */
    public static boolean Oo0OOƂOo0OOஐƂ = true;

    /** Whether the main-looper monitor runs. */
    public static boolean OOo0ŻOOo0૭Ż = true;
    /** The native crash mode that records start in. */
    public static int oOoOŞoOoO๓Ş = 1;

    private O0O0ou166O0O0ou8bcu166_2() {
    }

    /** The name of the current process. */
    public static String O0O0oŦO0O0oࢼŦ() {
        String name = Application.getProcessName();
        return name != null ? name : oOooOęoOooOၑę != null ? oOooOęoOooOၑę.getPackageName() : "main";
    }

    /** A crash's id: its time, kind and a random part. */
    public static String oOoOŞoOoO๓Ş(long time, CrashType type, boolean isNative, boolean isAnr) {
        return time + "_" + type.name().toLowerCase() + "_" + java.util.UUID.randomUUID();
    }
}
