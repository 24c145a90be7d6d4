/*
 * Carries a bitmap and a PAIVideoTplCfg to VideoGeneActivity for later use. The values are
 * captured in final fields when the runnable is built, and when run() is called they go unchanged
 * to one of two static applyTplBitmap methods, with the type choosing which.
 */
package com.bytedance.sdk.pai.core.widget.video;

import android.graphics.Bitmap;

import com.bytedance.sdk.pai.model.video.PAIVideoTplCfg;

public final class VideoGeneBitmapRunnable implements Runnable {
    public final int type;
    public final VideoGeneActivity videoGeneActivity;
    /**
     * Held by reference until run(), so the handler receives the same object that was passed to
     * the constructor.
     */
    public final Bitmap bitmap;
    public final PAIVideoTplCfg pAIVideoTplCfg;

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        VideoGeneActivity videoGeneActivity = this.videoGeneActivity;
        PAIVideoTplCfg pAIVideoTplCfg = this.pAIVideoTplCfg;
        Bitmap bitmap = this.bitmap;
        // Selects the task this runnable was created for.
        switch (type) {
            case 0:
                VideoGeneActivity$FirstTplTask.applyTplBitmap(videoGeneActivity, bitmap, pAIVideoTplCfg);
                return;
            default:
                VideoGeneActivity$SecondTplTask.applyTplBitmap(videoGeneActivity, bitmap, pAIVideoTplCfg);
                return;
        }
    }

    public VideoGeneBitmapRunnable(VideoGeneActivity videoGeneActivity, Bitmap bitmap, PAIVideoTplCfg pAIVideoTplCfg, int type) {
        this.type = type;
        this.videoGeneActivity = videoGeneActivity;
        this.bitmap = bitmap;
        this.pAIVideoTplCfg = pAIVideoTplCfg;
    }
}
