// Stand-in for the closed ai_common bot SDK: its log helper (writes to android.util.Log).
package com.alralin.sdk.ai_common.utils;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
