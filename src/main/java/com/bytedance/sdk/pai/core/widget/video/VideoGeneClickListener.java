/*
 * Maps a click to one of sixteen static click handlers on VideoGeneActivity, chosen by the type
 * given to the constructor. Each instance is bound to one activity and one type, so a screen can
 * give each of its buttons its own listener while sharing this class. The clicked view is passed
 * on unchanged, and the listener keeps no state beyond its two final fields.
 */
package com.bytedance.sdk.pai.core.widget.video;

import android.view.View;

public final class VideoGeneClickListener implements View.OnClickListener {
    /**
     * Selector for the switch in onClick, where 0 through 14 each name a handler in order and any
     * other value goes to onSixteenthClick.
     */
    public final int type;
    public final VideoGeneActivity videoGeneActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        VideoGeneActivity videoGeneActivity = this.videoGeneActivity;
        // Selects the click handler this listener was created for.
        switch (type) {
            case 0:
                VideoGeneActivity.onFirstClick(videoGeneActivity, view);
                return;
            case 1:
                VideoGeneActivity.onSecondClick(videoGeneActivity, view);
                return;
            case 2:
                VideoGeneActivity.onThirdClick(videoGeneActivity, view);
                return;
            case 3:
                VideoGeneActivity.onFourthClick(videoGeneActivity, view);
                return;
            case 4:
                VideoGeneActivity.onFifthClick(videoGeneActivity, view);
                return;
            case 5:
                VideoGeneActivity.onSixthClick(videoGeneActivity, view);
                return;
            case 6:
                VideoGeneActivity.onSeventhClick(videoGeneActivity, view);
                return;
            case 7:
                VideoGeneActivity.onEighthClick(videoGeneActivity, view);
                return;
            case 8:
                VideoGeneActivity.onNinthClick(videoGeneActivity, view);
                return;
            case 9:
                VideoGeneActivity.onTenthClick(videoGeneActivity, view);
                return;
            case 10:
                VideoGeneActivity.onEleventhClick(videoGeneActivity, view);
                return;
            case 11:
                VideoGeneActivity.onTwelfthClick(videoGeneActivity, view);
                return;
            case 12:
                VideoGeneActivity.onThirteenthClick(videoGeneActivity, view);
                return;
            case 13:
                VideoGeneActivity.onFourteenthClick(videoGeneActivity, view);
                return;
            case 14:
                VideoGeneActivity.onFifteenthClick(videoGeneActivity, view);
                return;
            // Reached for 15 and for every value outside 0 to 14, so a type of -1 or 20 also calls
            // onSixteenthClick.
            default:
                VideoGeneActivity.onSixteenthClick(videoGeneActivity, view);
                return;
        }
    }

    /**
     * Arguments come owner first and type second, and neither is checked here.
     */
    public VideoGeneClickListener(VideoGeneActivity videoGeneActivity, int type) {
        this.type = type;
        this.videoGeneActivity = videoGeneActivity;
    }
}
