/*
 * Relays each player callback on the view first to its base layer and then to its outer video
 * listener, skipping whichever is null. Size changes are also recorded on the view and passed to
 * its render view, while info extras and error throwables are not passed on.
 */
package com.alralin.video.vod;

import videoplayer.VideoListener;

public final class VideoEventForwarder implements VideoListener {
    public final DJXPlayerView playerView;

    public VideoEventForwarder(DJXPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onPrepared() {
        // In every callback the base layer is told before the outer listener.
        if (this.playerView.mBaseLayer != null) {
            this.playerView.mBaseLayer.onPrepared();
        }
        if (this.playerView.mOuterVideoListener != null) {
            this.playerView.mOuterVideoListener.onPrepared();
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        if (this.playerView.mBaseLayer != null) {
            this.playerView.mBaseLayer.onVideoSizeChanged(width, height);
        }
        if (this.playerView.mOuterVideoListener != null) {
            this.playerView.mOuterVideoListener.onVideoSizeChanged(width, height);
        }
        // The size is recorded only after both listeners have run, so any of them reading
        // mVideoSize during this callback still sees the previous width and height.
        this.playerView.mVideoSize[0] = width;
        this.playerView.mVideoSize[1] = height;
        // The stored size is kept even without a render view: for 1280x720, mVideoSize becomes
        // {1280, 720} either way.
        if (this.playerView.mRenderView != null) {
            this.playerView.mRenderView.setVideoSize(width, height);
        }
    }

    @Override
    public final void onRenderFirstFrame() {
        if (this.playerView.mBaseLayer != null) {
            this.playerView.mBaseLayer.onRenderFirstFrame();
        }
        if (this.playerView.mOuterVideoListener != null) {
            this.playerView.mOuterVideoListener.onRenderFirstFrame();
        }
    }

    @Override
    public final void onDurationChange(long duration) {
        if (this.playerView.mBaseLayer != null) {
            this.playerView.mBaseLayer.onDurationChange(duration);
        }
        if (this.playerView.mOuterVideoListener != null) {
            this.playerView.mOuterVideoListener.onDurationChange(duration);
        }
    }

    @Override
    public final void onCompletion() {
        if (this.playerView.mBaseLayer != null) {
            this.playerView.mBaseLayer.onCompletion();
        }
        if (this.playerView.mOuterVideoListener != null) {
            this.playerView.mOuterVideoListener.onCompletion();
        }
    }

    @Override
    public final void onInfo(int what, int extra) {
        if (this.playerView.mBaseLayer != null) {
            // The incoming extra is replaced by 0 for both receivers; only what passes through
            // unchanged.
            this.playerView.mBaseLayer.onInfo(what, 0);
        }
        if (this.playerView.mOuterVideoListener != null) {
            this.playerView.mOuterVideoListener.onInfo(what, 0);
        }
    }

    @Override
    public final void onError(int what, String msg, Throwable exception) {
        if (this.playerView.mBaseLayer != null) {
            // Receivers get the code and the message but a null throwable, so the caught exception
            // goes no further than here.
            this.playerView.mBaseLayer.onError(what, msg, null);
        }
        if (this.playerView.mOuterVideoListener != null) {
            this.playerView.mOuterVideoListener.onError(what, msg, null);
        }
    }
}
