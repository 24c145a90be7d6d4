/*
 * Turns a click into a call on one of two static handlers of VideoPlayerHelper, picked by the
 * constructor's type. The helper and the clicked view are handed over as they are.
 */
package com.bytedance.sdk.pai.core.widget.video;

import android.view.View;

public final class VideoDispatchClickListener implements View.OnClickListener {
    public final int type;
    public final VideoPlayerHelper videoPlayerHelper;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        VideoPlayerHelper videoPlayerHelper = this.videoPlayerHelper;
        // Selects the click handler this listener was created for.
        switch (type) {
            case 0:
                VideoPlayerHelper.onFirstClick(videoPlayerHelper, view);
                return;
            // Any type but 0, including 1 and out-of-range values, ends here.
            default:
                VideoPlayerHelper.onSecondClick(videoPlayerHelper, view);
                return;
        }
    }

    public VideoDispatchClickListener(VideoPlayerHelper videoPlayerHelper, int type) {
        this.type = type;
        this.videoPlayerHelper = videoPlayerHelper;
    }
}
