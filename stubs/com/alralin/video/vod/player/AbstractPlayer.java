package com.alralin.video.vod.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.Map;

import model.PlayerDataSource;

import videoplayer.VideoListener;

/**
 * Stand-in for the short-drama SDK's player base (closed SDK): the listener that hears the
 * player, and a main-thread handler whose messages go to handleMsg.
 */
public abstract class AbstractPlayer {
    public VideoListener mVideoListener;
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    public void setVideoListener(VideoListener listener) {
        mVideoListener = listener;
    }

    public abstract void setOptions();

    public abstract int getBufferedPercentage();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getPlayerState();

    public abstract float getSpeed();

    public abstract long getWatchedDuration();

    public abstract void handleMsg(Message message);

    public abstract void initPlayer();

    public abstract boolean isMute();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void prepareAsync();

    public abstract void release();

    public abstract void reset();

    public abstract void seekTo(long time);

    public abstract void setDataSource(FileDescriptor fd);

    public abstract void setDataSource(PlayerDataSource dataSource);

    public abstract void setDataSource(String path, Map header);

    public abstract void setDataSource(String path, String fileHash);

    public abstract void setLooping(boolean looping);

    public abstract void setMute(boolean mute);

    public abstract void setSpeed(float speed);

    public abstract void setStartTime(int time);

    public abstract void setSurface(Surface surface);

    public abstract void setSurfaceHolder(SurfaceHolder surfaceHolder);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void start();

    public abstract void stop();
}
