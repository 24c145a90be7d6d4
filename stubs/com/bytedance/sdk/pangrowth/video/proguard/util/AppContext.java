package com.bytedance.sdk.pangrowth.video.proguard.util;

import android.content.Context;

/** Stand-in for the short-drama SDK's context holder (closed SDK): keeps the application context. */
public final class AppContext {
    private static volatile Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    public static Context get() {
        return sContext;
    }
}
