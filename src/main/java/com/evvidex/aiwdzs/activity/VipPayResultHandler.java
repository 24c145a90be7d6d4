/*
 * Handles a payment result for VipShowActivity. It logs the result, then shows a success, failure
 * or cancel toast. On success it either opens HomeActivity or returns a result and finishes. Any
 * other PayResult subtype throws NoWhenBranchMatchedException.
 */
package com.evvidex.aiwdzs.activity;

import android.content.Intent;

import app.diagnostics.DiagnosticUtils;
import logging.LogUtils;
import payment.PayResult;

import com.evvidex.aiwdzs.splash.HomeActivity;

import kotlin.NoWhenBranchMatchedException;

public final class VipPayResultHandler {
    public final VipShowActivity activity;

    public VipPayResultHandler(VipShowActivity vipShowActivity) {
        this.activity = vipShowActivity;
    }

    public final void onPayResult(PayResult payResult) {
        LogUtils.logError("测试: 支付结果: " + payResult);
        if (payResult instanceof app.interfaces.pay.PaySuccessEvent) {
            DiagnosticUtils.showToast("支付成功");
            VipShowActivity activity = this.activity;
            // fromSource 1 starts HomeActivity without finishing this screen. Other sources return
            // -1 (RESULT_OK) to the caller and close.
            if (activity.fromSource == 1) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
            } else {
                activity.setResult(-1);
                activity.finish();
            }
        } else if (payResult instanceof app.interfaces.pay.PayFailEvent) {
            DiagnosticUtils.showToast("支付失败");
        } else if (payResult instanceof app.interfaces.pay.PayCancelEvent) {
            DiagnosticUtils.showToast("支付取消");
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
