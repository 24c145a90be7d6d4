/*
 * Forwards a view click to one of two static handlers on FaceSwapControls, chosen by the type
 * fixed at construction. Both fields are final, so a listener's target never changes once it is
 * built.
 */
package com.bytedance.sdk.pai.core.widget.faceswap;

import android.view.View;

public final class FaceSwapRouteClickListener implements View.OnClickListener {
    public final int type;
    public final FaceSwapControls faceSwapControls;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        FaceSwapControls faceSwapControls = this.faceSwapControls;
        // Selects the click handler this listener was created for.
        switch (type) {
            case 0:
                FaceSwapControls.onFirstClick(faceSwapControls, view);
                return;
            // Every type other than 0, for example 1 or 7, calls onSecondClick.
            default:
                FaceSwapControls.onSecondClick(faceSwapControls, view);
                return;
        }
    }

    public FaceSwapRouteClickListener(FaceSwapControls faceSwapControls, int type) {
        this.type = type;
        this.faceSwapControls = faceSwapControls;
    }
}
