/*
 * One click listener class serves two buttons: type 0 sends the handler and clicked view to the
 * cancel action, and any other type sends them to confirm.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final ActionHandler handler;

    public ActionClickListener(ActionHandler actionHandler, int i) {
        this.type = i;
        this.handler = actionHandler;
    }

    @Override
    public final void onClick(View view) {
        // Every type except 0, not only 1, ends up in the confirm branch.
        switch (this.type) {
            case 0:
                ActionHandler.onCancelClick(this.handler, view);
                return;
            default:
                ActionHandler.onConfirmClick(this.handler, view);
                return;
        }
    }
}
