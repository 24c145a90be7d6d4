package com.bytedance.sdk.pangrowth.video.proguard.core;

import android.util.Log;

/** Stand-in for the short-drama SDK's player checks (closed SDK). */
public final class PlayerGuard {
    public static void warnNullContext() {
        Log.w("TTPlayer", "context is null");
    }
}
