/*
 * Kotlin no-argument callback that dismisses a CenterConfirmPopup and returns Unit. Mode only
 * selects which activity's DEFAULT_VALUE is read first, and every branch dismisses the same popup.
 */
package com.evvidex.aiwdzs.activity;

import com.dream.senalib.advanced_popup.CenterConfirmPopup;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CenterConfirmPopupDismissAction implements Function0<Unit> {
    /**
     * 0 reads PaintingHistoryActivity, 1 reads QueryCreationActivity, and any other value reads
     * VideoHistoryActivity.
     */
    public final int mode;
    public final CenterConfirmPopup popup;

    public CenterConfirmPopupDismissAction(CenterConfirmPopup centerConfirmPopup, int i) {
        this.mode = i;
        this.popup = centerConfirmPopup;
    }

    @Override
    public final Unit invoke() {
        int i = this.mode;
        BasePopupView basePopupView = this.popup;
        switch (i) {
            case 0:
                int i2 = PaintingHistoryActivity.DEFAULT_VALUE;
                basePopupView.dismiss();
                // Returning Unit.INSTANCE gives Kotlin callers of Function0<Unit> the non-null
                // result they expect.
                return Unit.INSTANCE;
            case 1:
                int i3 = QueryCreationActivity.DEFAULT_VALUE;
                basePopupView.dismiss();
                return Unit.INSTANCE;
            default:
                int i4 = VideoHistoryActivity.DEFAULT_VALUE;
                basePopupView.dismiss();
                return Unit.INSTANCE;
        }
    }
}
