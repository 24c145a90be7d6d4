/*
 * Ends a failed generation on VlogActivity. It dismisses loadTipPop if present and shows a toast
 * that depends on mode.
 */
package com.evvidex.aiwdzs.activity;

import com.lxj.xpopup.core.BasePopupView;

import app.diagnostics.DiagnosticUtils;

public final class VlogFailureRunnable implements Runnable {
    /**
     * 0 selects "an error occurred during generation"; anything else selects "generation failed,
     * please try again later".
     */
    public final int mode;
    public final VlogActivity activity;

    public VlogFailureRunnable(VlogActivity vlogActivity, int i) {
        this.mode = i;
        this.activity = vlogActivity;
    }

    @Override
    public final void run() {
        BasePopupView basePopupView;
        int i = this.mode;
        VlogActivity vlogActivity = this.activity;
        switch (i) {
            case 0:
                basePopupView = vlogActivity.loadTipPop;
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                DiagnosticUtils.showToast("生成过程中出现错误");
                return;
            default:
                basePopupView = vlogActivity.loadTipPop;
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                DiagnosticUtils.showToast("生成失败，请稍后重试");
                return;
        }
    }
}
