// Stand-in for an Alipay SDK internal (closed SDK): records that a screen could not be started.
package app.launch;

import android.app.Activity;

import app.common.SdkGlobals;
import biz.BizContext;

public final class LaunchErrorHandler {
    private LaunchErrorHandler() {
    }

    public static void onStartFailed(Activity activity, BizContext biz, String reason) {
        SdkGlobals.recordInfo(biz, "biz", "StartFailed", reason);
    }
}
