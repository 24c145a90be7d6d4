/*
 * Resets CreateVideoActivity after a failed content review. It dismisses loadingPop when present,
 * re-enables the ivCreate button through the activity's binding, and shows a "content review
 * failed, please try again later" toast. Both switch branches are identical, so mode has no
 * effect.
 */
package com.evvidex.aiwdzs.activity;

import com.evvidex.aiwdzs.databinding.ActivityCreateVideoBinding;
import com.lxj.xpopup.core.BasePopupView;

import app.diagnostics.DiagnosticUtils;

public final class CreateVideoFailureRunnable implements Runnable {
    public final int mode;
    public final CreateVideoActivity activity;

    public CreateVideoFailureRunnable(CreateVideoActivity createVideoActivity, int i) {
        this.mode = i;
        this.activity = createVideoActivity;
    }

    @Override
    public final void run() {
        BasePopupView basePopupView;
        int i = this.mode;
        CreateVideoActivity createVideoActivity = this.activity;
        switch (i) {
            case 0:
                basePopupView = createVideoActivity.loadingPop;
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                ((ActivityCreateVideoBinding) createVideoActivity.getBinding()).ivCreate.setEnabled(true);
                DiagnosticUtils.showToast("内容审核失败，请稍后重试");
                return;
            default:
                basePopupView = createVideoActivity.loadingPop;
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                ((ActivityCreateVideoBinding) createVideoActivity.getBinding()).ivCreate.setEnabled(true);
                DiagnosticUtils.showToast("内容审核失败，请稍后重试");
                return;
        }
    }
}
