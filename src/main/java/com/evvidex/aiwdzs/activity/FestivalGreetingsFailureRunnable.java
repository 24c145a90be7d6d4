/*
 * Ends a failed generation on FestivalGreetingsActivity. It dismisses loadTipPop if it exists and
 * shows a toast chosen by mode.
 */
package com.evvidex.aiwdzs.activity;

import com.lxj.xpopup.core.BasePopupView;

import app.diagnostics.DiagnosticUtils;

public final class FestivalGreetingsFailureRunnable implements Runnable {
    /**
     * Mode 0 gives "an error occurred during generation". Any other value gives "generation
     * failed, please try again later".
     */
    public final int mode;
    public final FestivalGreetingsActivity activity;

    public FestivalGreetingsFailureRunnable(FestivalGreetingsActivity festivalGreetingsActivity, int i) {
        this.mode = i;
        this.activity = festivalGreetingsActivity;
    }

    @Override
    public final void run() {
        BasePopupView basePopupView;
        int i = this.mode;
        FestivalGreetingsActivity festivalGreetingsActivity = this.activity;
        switch (i) {
            case 0:
                basePopupView = festivalGreetingsActivity.loadTipPop;
                // The null check covers the case where no loading popup was ever created.
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                DiagnosticUtils.showToast("生成过程中出现错误");
                return;
            default:
                basePopupView = festivalGreetingsActivity.loadTipPop;
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                DiagnosticUtils.showToast("生成失败，请稍后重试");
                return;
        }
    }
}
