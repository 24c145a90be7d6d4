/*
 * Resets CreatePaintingActivity after a failed content review. It dismisses loadingPop when
 * present, re-enables the ivCreate button through the activity's binding, and shows a "content
 * review failed, please try again later" toast. Both switch branches run the same three steps, so
 * mode does not change the outcome.
 */
package com.evvidex.aiwdzs.activity;

import com.evvidex.aiwdzs.databinding.ActivityCreatePaintingBinding;
import com.lxj.xpopup.core.BasePopupView;

import app.diagnostics.DiagnosticUtils;

public final class CreatePaintingFailureRunnable implements Runnable {
    public final int mode;
    public final CreatePaintingActivity activity;

    public CreatePaintingFailureRunnable(CreatePaintingActivity createPaintingActivity, int i) {
        this.mode = i;
        this.activity = createPaintingActivity;
    }

    @Override
    public final void run() {
        BasePopupView basePopupView;
        int i = this.mode;
        CreatePaintingActivity createPaintingActivity = this.activity;
        switch (i) {
            case 0:
                basePopupView = createPaintingActivity.loadingPop;
                // loadingPop may be null if no popup was created, so it is dismissed only when
                // present.
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                ((ActivityCreatePaintingBinding) createPaintingActivity.getBinding()).ivCreate.setEnabled(true);
                DiagnosticUtils.showToast("内容审核失败，请稍后重试");
                return;
            default:
                basePopupView = createPaintingActivity.loadingPop;
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                ((ActivityCreatePaintingBinding) createPaintingActivity.getBinding()).ivCreate.setEnabled(true);
                DiagnosticUtils.showToast("内容审核失败，请稍后重试");
                return;
        }
    }
}
