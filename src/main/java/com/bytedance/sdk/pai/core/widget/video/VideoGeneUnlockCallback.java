/*
 * Implements UnlockCallback by passing each confirmation, with its Boolean and PAIUnlockModel
 * arguments, to one of two static handlers on VideoGeneActivity, and the type fixed at
 * construction decides which.
 */
package com.bytedance.sdk.pai.core.widget.video;

import com.bytedance.sdk.pai.interfaces.UnlockCallback;
import com.bytedance.sdk.pai.model.PAIUnlockModel;

public final class VideoGeneUnlockCallback implements UnlockCallback {
    public final int type;
    public final VideoGeneActivity videoGeneActivity;

    @Override // com.bytedance.sdk.pai.interfaces.UnlockCallback
    public final void onConfirm(Boolean bool, PAIUnlockModel pAIUnlockModel) {
        int type = this.type;
        VideoGeneActivity videoGeneActivity = this.videoGeneActivity;
        // Selects the unlock handler this callback was created for.
        switch (type) {
            case 0:
                VideoGeneActivity.onFirstUnlockConfirm(videoGeneActivity, bool, pAIUnlockModel);
                return;
            // Every type besides 0 uses onSecondUnlockConfirm.
            default:
                VideoGeneActivity.onSecondUnlockConfirm(videoGeneActivity, bool, pAIUnlockModel);
                return;
        }
    }

    public VideoGeneUnlockCallback(VideoGeneActivity videoGeneActivity, int type) {
        this.type = type;
        this.videoGeneActivity = videoGeneActivity;
    }
}
