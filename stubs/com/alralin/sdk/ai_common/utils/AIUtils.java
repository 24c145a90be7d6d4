// Stand-in for the closed ai_common bot SDK: holds the application context given to AISdkManager.init.
package com.alralin.sdk.ai_common.utils;

import android.content.Context;

public final class AIUtils {
    private static volatile Context sContext;

    private AIUtils() {
    }

    /** Keeps the application context, so an activity passed in is not leaked. */
    public static void initContext(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context from AISdkManager.init; throws when the SDK was not initialised. */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("AISdkManager.init was not called");
        }
        return sContext;
    }
}
