package com.bytedance.sdk.pangrowth.video.proguard.core;

import android.util.Log;

/** Stand-in for the short-drama SDK's log (closed SDK). */
public final class SdkLog {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
