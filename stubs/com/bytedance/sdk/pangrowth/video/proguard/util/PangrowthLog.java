package com.bytedance.sdk.pangrowth.video.proguard.util;

import android.util.Log;

/** Stand-in for the short-drama SDK's log (closed SDK): writes to logcat. */
public final class PangrowthLog {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.i(tag, message, throwable);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
