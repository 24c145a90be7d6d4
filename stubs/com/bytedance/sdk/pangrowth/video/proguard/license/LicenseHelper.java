package com.bytedance.sdk.pangrowth.video.proguard.license;

import callbacks.LicenseCallback;

/**
 * Stand-in for the short-drama SDK's licence check (closed SDK). There is no licence server
 * here: every registration is refused.
 */
public final class LicenseHelper {
    public static void register(LicenseCallback callback) {
        if (callback != null) {
            callback.onFailed(-1, "licence refused: no licence server");
        }
    }
}
