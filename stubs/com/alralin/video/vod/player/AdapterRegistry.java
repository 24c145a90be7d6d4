package com.alralin.video.vod.player;

import app.dns.DnsConfig;
import app.support.util.PlayerListener;
import app.support.util.PlayerSession;

import com.bytedance.sdk.pangrowth.video.proguard.event.Event;
import com.bytedance.sdk.pangrowth.video.proguard.event.EventBus;

import videoplayer.VideoListener;

/**
 * Stand-in for the short-drama SDK's engine listener (closed SDK): turns the engine's events into
 * the player's VideoListener calls and posts each playback state on the event bus; while playing,
 * message 1001 reports the position.
 */
public final class AdapterRegistry implements PlayerListener {
    public static final int EVENT_PLAY_STATE = 2001;
    public final DjxVodPlayer player;

    public AdapterRegistry(DjxVodPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(PlayerSession engine) {
        VideoListener l = player.mVideoListener;
        if (l != null) {
            l.onPrepared();
        }
    }

    @Override
    public void onRenderStart(PlayerSession engine) {
        VideoListener l = player.mVideoListener;
        if (l != null) {
            l.onRenderFirstFrame();
        }
    }

    @Override
    public void onPlaybackStateChanged(PlayerSession engine, int playbackState) {
        if (playbackState == 1) {
            player.mHandler.sendEmptyMessage(1001);
        } else {
            player.mHandler.removeMessages(1001);
        }
        EventBus.getInstance().post(new Event(EVENT_PLAY_STATE, player.getPlayerState()));
    }

    @Override
    public void onError(DnsConfig error) {
        VideoListener l = player.mVideoListener;
        if (l != null) {
            l.onError(error.code, error.description, null);
        }
    }

    @Override
    public void onVideoStatusException(int status) {
        VideoListener l = player.mVideoListener;
        if (l != null) {
            l.onError(status, "video status exception", null);
        }
    }
}
