/*
 * Ends a failed generation on VideoPlanningActivity. It dismisses loadingPop when it is non-null,
 * then toasts a message chosen by mode.
 */
package com.evvidex.aiwdzs.activity;

import com.lxj.xpopup.core.BasePopupView;

import app.diagnostics.DiagnosticUtils;

public final class VideoPlanningFailureRunnable implements Runnable {
    /**
     * Mode 0 toasts "an error occurred during generation". Other values toast "generation failed,
     * please try again later".
     */
    public final int mode;
    public final VideoPlanningActivity activity;

    public VideoPlanningFailureRunnable(VideoPlanningActivity videoPlanningActivity, int i) {
        this.mode = i;
        this.activity = videoPlanningActivity;
    }

    @Override
    public final void run() {
        BasePopupView basePopupView;
        int i = this.mode;
        VideoPlanningActivity videoPlanningActivity = this.activity;
        switch (i) {
            case 0:
                basePopupView = videoPlanningActivity.loadingPop;
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                DiagnosticUtils.showToast("生成过程中出现错误");
                return;
            default:
                basePopupView = videoPlanningActivity.loadingPop;
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                DiagnosticUtils.showToast("生成失败，请稍后重试");
                return;
        }
    }
}
