/*
 * When run, invokes one of three static task methods on VideoPlayerHelper with no other arguments,
 * and the type set at construction picks the method.
 */
package com.bytedance.sdk.pai.core.widget.video;

public final class VideoDispatchRunnable implements Runnable {
    public final int type;
    public final VideoPlayerHelper videoPlayerHelper;

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        VideoPlayerHelper videoPlayerHelper = this.videoPlayerHelper;
        // Selects the task this runnable was created for.
        switch (type) {
            case 0:
                VideoPlayerHelper.runFirstTask(videoPlayerHelper);
                return;
            case 1:
                VideoPlayerHelper.runSecondTask(videoPlayerHelper);
                return;
            // Types 0 and 1 have their own tasks, while 2 and every other value run runThirdTask.
            default:
                VideoPlayerHelper.runThirdTask(videoPlayerHelper);
                return;
        }
    }

    public VideoDispatchRunnable(VideoPlayerHelper videoPlayerHelper, int type) {
        this.type = type;
        this.videoPlayerHelper = videoPlayerHelper;
    }
}
