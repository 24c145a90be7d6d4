// Stand-in for the short-drama SDK's log under its second name (closed SDK): PangrowthLog.
package com.bytedance.sdk.pangrowth.video.proguard.j;

import com.bytedance.sdk.pangrowth.video.proguard.util.PangrowthLog;

public final class d {
    private d() {
    }

    public static void a(String tag, String message) {
        PangrowthLog.log(tag, message);
    }

    public static void a(String tag, String message, Throwable error) {
        PangrowthLog.log(tag, message + " " + error);
    }

    public static void b(String tag, String message, Throwable error) {
        PangrowthLog.log(tag, message + " " + error);
    }
}
