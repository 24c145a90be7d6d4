// Stand-in for SDK globals (closed QQ/Alipay SDK code): the application context that the SDKs
// keep, and the statistics records of a pay call.
package app.common;

import android.content.Context;

import biz.BizContext;
import diagnostics.ErrorStats;

public final class SdkGlobals {
    public static Context appContext;

    private SdkGlobals() {
    }

    public static void recordInfo(BizContext biz, String type, String code, String message) {
        if (biz != null) {
            biz.errorStats.record(type, code, message);
        }
    }

    public static void recordError(BizContext biz, String type, String code, String message) {
        recordInfo(biz, type, code, message);
    }

    public static void recordError(BizContext biz, String type, String code, Throwable error) {
        recordInfo(biz, type, code, ErrorStats.describe(error));
    }
}
