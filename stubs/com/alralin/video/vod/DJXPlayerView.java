package com.alralin.video.vod;

import android.content.Context;
import android.widget.FrameLayout;

import com.alralin.video.vod.player.AbstractPlayer;
import com.bytedance.sdk.pangrowth.video.proguard.event.Event;
import com.bytedance.sdk.pangrowth.video.proguard.event.EventBus;

import videoplayer.VideoListener;

/**
 * Stand-in for the short-drama SDK's player view (closed SDK). It shows nothing; a player set on it
 * reports to the view's base layer and outer listener through VideoEventForwarder, and bus events
 * reach the base layer through PlayerStateDispatcher.
 */
public class DJXPlayerView extends FrameLayout {
    public interface BaseLayer extends VideoListener {
        void onPlayerEvent(Event event);
    }

    public interface RenderView {
        void setVideoSize(int width, int height);
    }

    public BaseLayer mBaseLayer;
    public VideoListener mOuterVideoListener;
    public final int[] mVideoSize = new int[2];
    public RenderView mRenderView;
    public AbstractPlayer mPlayer;
    public int eventCount;
    private final PlayerStateDispatcher dispatcher = new PlayerStateDispatcher(this);

    public DJXPlayerView(Context context) {
        super(context);
    }

    public void setPlayer(AbstractPlayer player) {
        mPlayer = player;
        player.initPlayer();
        player.setVideoListener(new VideoEventForwarder(this));
        EventBus.getInstance().register(dispatcher);
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        EventBus.getInstance().unregister(dispatcher);
    }

    /** Counts the bus events that reached the view. */
    public static void access$000(DJXPlayerView view) {
        view.eventCount++;
    }
}
