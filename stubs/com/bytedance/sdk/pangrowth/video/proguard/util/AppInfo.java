package com.bytedance.sdk.pangrowth.video.proguard.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Stand-in for the short-drama SDK's app info (closed SDK): name and version from the package. */
public final class AppInfo {
    public static String getAppName() {
        Context context = AppContext.get();
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersion() {
        Context context = AppContext.get();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
