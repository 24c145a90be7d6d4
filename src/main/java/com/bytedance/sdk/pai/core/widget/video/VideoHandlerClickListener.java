/*
 * Forwards a view click to one of three static handlers on VideoPlaybackHelper, picked by the type
 * given when the listener is built, and passes the helper and the clicked view as they are.
 */
package com.bytedance.sdk.pai.core.widget.video;

import android.view.View;

public final class VideoHandlerClickListener implements View.OnClickListener {
    public final int type;
    public final VideoPlaybackHelper videoPlaybackHelper;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        VideoPlaybackHelper videoPlaybackHelper = this.videoPlaybackHelper;
        // Selects the click handler this listener was created for.
        switch (type) {
            case 0:
                VideoPlaybackHelper.onFirstClick(videoPlaybackHelper, view);
                return;
            case 1:
                VideoPlaybackHelper.onSecondClick(videoPlaybackHelper, view);
                return;
            // Covers 2 and every value outside 0 and 1, such as -1.
            default:
                VideoPlaybackHelper.onThirdClick(videoPlaybackHelper, view);
                return;
        }
    }

    public VideoHandlerClickListener(VideoPlaybackHelper videoPlaybackHelper, int type) {
        this.type = type;
        this.videoPlaybackHelper = videoPlaybackHelper;
    }
}
