/*
 * Media scan callback that hands follow-up work to the UI thread of the activity it was built
 * with. Mode 0 casts the activity to PaintingShowReActivity and posts an IdDispatchRunnable with
 * code 17. Any other mode casts it to VideoShowReActivity and posts a ResultToastRunnable with
 * code 5. The scanned path and uri are not used.
 */
package com.evvidex.aiwdzs.activity;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.dream.baselib.base.BaseActivity;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The mode must match the activity's real type, or the cast in onScanCompleted throws
     * ClassCastException.
     */
    public final int mode;
    public final BaseActivity activity;

    public MediaScanCompletionListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                Activity paintingShowReActivity = (PaintingShowReActivity) baseActivity;
                int i2 = PaintingShowReActivity.DEFAULT_VALUE;
                // runOnUiThread is used because MediaScannerConnection may deliver the completion
                // callback off the main thread.
                paintingShowReActivity.runOnUiThread(
                        new androidx.constraintlayout.helper.widget.IdDispatchRunnable(paintingShowReActivity, 17));
                return;
            default:
                Activity videoShowReActivity = (VideoShowReActivity) baseActivity;
                int i3 = VideoShowReActivity.DEFAULT_VALUE;
                videoShowReActivity.runOnUiThread(
                        new com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock.ResultToastRunnable(5));
                return;
        }
    }
}
