/*
 * Forwards a view click to one of two static handlers on FaceSwapOptions, chosen by the type given
 * to the constructor, and passes the options object and the clicked view unchanged.
 */
package com.bytedance.sdk.pai.core.widget.faceswap;

import android.view.View;

public final class FaceSwapOptionsClickListener implements View.OnClickListener {
    public final int type;
    public final FaceSwapOptions faceSwapOptions;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        FaceSwapOptions faceSwapOptions = this.faceSwapOptions;
        // Selects the click handler this listener was created for.
        switch (type) {
            case 0:
                FaceSwapOptions.onFirstClick(faceSwapOptions, view);
                return;
            // Only 0 selects onFirstClick, while 1 and any other value, negatives included, reach
            // onSecondClick.
            default:
                FaceSwapOptions.onSecondClick(faceSwapOptions, view);
                return;
        }
    }

    public FaceSwapOptionsClickListener(FaceSwapOptions faceSwapOptions, int type) {
        this.type = type;
        this.faceSwapOptions = faceSwapOptions;
    }
}
