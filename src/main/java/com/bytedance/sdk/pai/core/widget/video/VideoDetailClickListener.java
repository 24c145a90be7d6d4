/*
 * Forwards a click to one of two static handlers on VideoDetailActivity according to the type
 * passed in, so separate instances can stand in for separate buttons while sharing one class.
 */
package com.bytedance.sdk.pai.core.widget.video;

import android.view.View;

public final class VideoDetailClickListener implements View.OnClickListener {
    public final int type;
    public final VideoDetailActivity videoDetailActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        VideoDetailActivity videoDetailActivity = this.videoDetailActivity;
        // Selects the click handler this listener was created for.
        switch (type) {
            case 0:
                VideoDetailActivity.onFirstClick(videoDetailActivity, view);
                return;
            // Type 0 is the only value with its own branch, and all others go to onSecondClick.
            default:
                VideoDetailActivity.onSecondClick(videoDetailActivity, view);
                return;
        }
    }

    public VideoDetailClickListener(VideoDetailActivity videoDetailActivity, int type) {
        this.type = type;
        this.videoDetailActivity = videoDetailActivity;
    }
}
