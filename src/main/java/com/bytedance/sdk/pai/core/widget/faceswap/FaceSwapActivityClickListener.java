/*
 * Routes a click on any view to one of seven static handlers on FaceSwapActivity, picked by the
 * integer fixed at construction, so one class can serve several buttons of the same screen. The
 * activity and the clicked view are passed straight through, and the listener holds no other
 * state.
 */
package com.bytedance.sdk.pai.core.widget.faceswap;

import android.view.View;

public final class FaceSwapActivityClickListener implements View.OnClickListener {
    public final int type;
    public final FaceSwapActivity faceSwapActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        FaceSwapActivity faceSwapActivity = this.faceSwapActivity;
        // Selects the click handler this listener was created for.
        switch (type) {
            case 0:
                FaceSwapActivity.onCloseClick(faceSwapActivity, view);
                return;
            case 1:
                FaceSwapActivity.onSecondClick(faceSwapActivity, view);
                return;
            case 2:
                FaceSwapActivity.onThirdClick(faceSwapActivity, view);
                return;
            case 3:
                FaceSwapActivity.onFourthClick(faceSwapActivity, view);
                return;
            case 4:
                FaceSwapActivity.onFifthClick(faceSwapActivity, view);
                return;
            case 5:
                FaceSwapActivity.onSixthClick(faceSwapActivity, view);
                return;
            // Any type outside 0 to 5, such as 6 or -1, lands here and calls onSeventhClick.
            default:
                FaceSwapActivity.onSeventhClick(faceSwapActivity, view);
                return;
        }
    }

    public FaceSwapActivityClickListener(FaceSwapActivity faceSwapActivity, int type) {
        this.type = type;
        this.faceSwapActivity = faceSwapActivity;
    }
}
