/*
 * Adapts a PlayerSession engine to the AbstractPlayer interface by forwarding each command either
 * to the engine's remote endpoint, when `engine.remote` reports it is ready, or to the engine's
 * local methods otherwise. Starting is deferred: until `setSurface` or `setSurfaceHolder` sets
 * `surfaceReady`, `start()` parks the shared StartTask in `pendingQueue`, and setting a surface
 * drains that queue. Speed is kept in `playbackParams` and pushed to the engine at construction
 * and on each `setSpeed`. Once message 1001 is posted, `handleMsg` reports the position every 60
 * ms until `pause`, `stop` or `release` removes it.
 */
package com.alralin.video.vod.player;

import playback.PlaybackParams;

import android.content.Context;
import android.media.AudioManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.sdk.pangrowth.video.proguard.core.NetworkMonitor;
import com.bytedance.sdk.pangrowth.video.proguard.core.PAIConfigHolder;
import com.bytedance.sdk.pangrowth.video.proguard.core.PlayerGuard;
import com.bytedance.sdk.pangrowth.video.proguard.core.SdkLog;
import com.alralin.video.vod.init.DJXVodManager;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Map;

import diagnostics.DiagnosticsLog;

import app.support.util.PlayerSession;

import TransferTypes.VmSource;

import device.id.DeviceIdManager;

import tasks.TaskQueue;

import stats.TrackStats;

import videoplayer.VideoListener;

import handler.MessageHandler;

import model.PlayerDataSource;

public final class DjxVodPlayer extends AbstractPlayer {
    /**
     * Holds work deferred until a surface exists; `start()` leaves at most the one start task in
     * it, and both surface setters drain it.
     */
    public final TaskQueue pendingQueue;
    /**
     * Chooses between running the start task at once and queueing it; it is set by either surface
     * setter and cleared by `release`.
     */
    public boolean surfaceReady = false;
    /**
     * Cleared by every `setDataSource` overload and by `reset`.
     */
    public boolean dataSourceChanged = false;
    public float lastPosition = -1;
    /**
     * When true, `stop` and `release` stop the NetworkMonitor singleton and clear this flag.
     */
    public boolean networkListening = false;
    /**
     * Its `paramMap` field holds the playback speed that `getSpeed` returns.
     */
    public final PlaybackParams playbackParams;
    public final PlayerSession engine;

    /**
     * Added to the NetworkMonitor singleton in the constructor; only `release` removes it.
     */
    public final NetworkListener networkListener = new NetworkListener(this);

    /**
     * `initPlayer` installs this same object as both `listenerA` and `listenerB` of the engine.
     */
    public final AdapterRegistry playerListener = new AdapterRegistry(this);

    /**
     * A single instance, either run directly by `start()` or placed in `pendingQueue`.
     */
    public final StartTask startTask = new StartTask(this);

    /**
     * A null context only triggers a warning, and construction continues.
     */
    public DjxVodPlayer(Context context) {
        if (context != null) {
            context = context.getApplicationContext();
        } else {
            PlayerGuard.warnNullContext();
        }

        pendingQueue = new TaskQueue(2);

        engine = DJXVodManager.newPlayer();

        playbackParams = new PlaybackParams();
        // Normal speed, 1.0, is applied before any data source is set.
        playbackParams.paramMap = 1.0F;
        engine.applyParams(playbackParams);

        NetworkMonitor networkMonitor = NetworkMonitor.getInstance();
        networkMonitor.addListener(networkListener);
    }

    @Override
    public void setOptions() {

    }

    @Override
    public int getBufferedPercentage() {
        // Reports 0 when there is no engine, as the other getters here report 0 or false.
        PlayerSession engine = this.engine;
        if (engine != null) {
            return engine.bufferedPercent;
        } else {
            return 0;
        }
    }

    @Override
    public long getCurrentPosition() {
        PlayerSession engine = this.engine;
        if (engine != null) {
            // When `engine.state` is not 3, the result is `cachedPosition` if the engine is
            // looping or its state is 4, and -1 otherwise. For example, state 2 without looping
            // gives -1.
            int codecId = engine.state;
            int mediaKind;
            if (codecId != 3) {
                if (!engine.looping && codecId != 4) {
                    mediaKind = -1;
                } else {
                    mediaKind = engine.cachedPosition;
                }
                DiagnosticsLog.d("TTVideoEngine", "state not correct return:" + engine.state);
            } else {
                int place = engine.playbackState;
                // In state 3, a position is read only while `playbackState` is 1 or 2, or the
                // engine is buffering, and no error is flagged. The remote path answers only when
                // command 151 is supported; otherwise the position comes from
                // `pauseLocalPosition`.
                if ((place == 1 || place == 2 || engine.buffering) && !engine.hasError) {
                    if (engine.remote.isRemoteReady(true)) {
                        if (engine.remote.supports(151)) {
                            // The reply is rewound to offset 0 so that `readInt` reads the value
                            // from the start.
                            engine.remote.reply.setDataPosition(0);
                            mediaKind = engine.remote.reply.readInt();
                        } else {
                            mediaKind = -1;
                        }
                    } else {
                        mediaKind = engine.pauseLocalPosition();
                    }
                } else {
                    DiagnosticsLog.d("TTVideoEngine", "playbackstate not correct return:" + engine.playbackState);
                    mediaKind = -1;
                }
            }
            return mediaKind;
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        PlayerSession engine = this.engine;
        if (engine != null) {
            return engine.duration;
        } else {
            return 0;
        }
    }

    @Override
    public int getPlayerState() {
        PlayerSession engine = this.engine;
        if (engine != null) {
            // `playbackState` values 1, 2 and 3 pass through unchanged, and every other value maps
            // to 0; for example, 5 gives 0.
            int engineState = engine.playbackState;
            if (engineState != 1) {
                if (engineState != 2) {
                    return engineState == 3 ? 3 : 0;
                } else {
                    return 2;
                }
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public float getSpeed() {
        // Returns the cached value last passed to the engine, without querying the engine.
        return playbackParams.paramMap;
    }

    @Override
    public long getWatchedDuration() {
        PlayerSession engine = this.engine;
        if (engine != null) {
            TrackStats trackStats = engine.trackStats;
            // With no TrackStats object present, the watched time is 0.
            return trackStats != null ? trackStats.watchedMillis() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public void handleMsg(Message message) {
        // Message 1001 forms a polling loop: it reports the current position through
        // `onDurationChange`, then reposts itself 60 ms later. Messages with any other code are
        // ignored.
        if (message.what == 1001) {
            VideoListener callback = mVideoListener;
            if (callback != null) {
                callback.onDurationChange(getCurrentPosition());
            }

            mHandler.sendEmptyMessageDelayed(1001, 60);
        }
    }

    @Override
    public void initPlayer() {
        PlayerSession engine = this.engine;
        if (engine != null) {
            DiagnosticsLog.i("TTVideoEngine", "setListener " + playerListener);
            // Engine callbacks reach `playerListener` only after `initPlayer` has run.
            engine.listenerA = playerListener;
            engine.listenerB = playerListener;
        }
    }

    @Override
    public boolean isMute() {
        PlayerSession engine = this.engine;
        boolean result = false;
        if (engine != null) {
            boolean localMute = engine.mute;
            // Live mute state is queried only when the state is 3 and either `playbackState` is 2
            // or `silentStart` is set; otherwise the stored `engine.mute` is returned. On the
            // remote path, a reply value of 1 means muted.
            if (engine.state == 3) {
                if (engine.playbackState == 2 || engine.silentStart) {
                    if (engine.remote.isRemoteReady(true)) {
                        engine.remote.supports(155);
                        engine.remote.reply.setDataPosition(0);
                        if (engine.remote.reply.readInt() == 1) {
                            result = true;
                        }
                    } else {
                        result = engine.mute;
                    }
                    localMute = result;
                }
            }
            return localMute;
        } else {
            return false;
        }
    }

    @Override
    public boolean isPlaying() {
        return getPlayerState() == 1;
    }

    @Override
    public void pause() {
        // The position loop is stopped even when no pause follows, so no updates arrive after this
        // call.
        mHandler.removeMessages(1001);
        PlayerSession engine = this.engine;
        // Only a playing engine, with `playbackState` 1, is paused: through remote command 2 or
        // through `pauseLocal`. Any throwable is swallowed, so `pause` never throws.
        if (engine != null && engine.playbackState == 1) {
            try {
                DiagnosticsLog.d("TTVideoEngine", "pause," + engine);
                if (engine.remote.isRemoteReady(false)) {
                    engine.remote.send(2, null, null, 0, 0);
                } else {
                    engine.pauseLocal();
                }
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    public void prepareAsync() {

    }

    @Override
    public void release() {
        // Clearing the flag and the queue first means a later surface drain cannot start a
        // released engine.
        surfaceReady = false;
        if (pendingQueue != null) {
            if (pendingQueue.tasks != null && !pendingQueue.tasks.isEmpty()) {
                pendingQueue.tasks.clear();
            }
        }

        // A null token removes every pending message and callback, including the 1001 loop.
        mHandler.removeCallbacksAndMessages(null);
        PlayerSession engine = this.engine;
        if (engine != null) {
            try {
                engine.release();
            } catch (Throwable throwable) {
            }
        }

        if (networkListening) {
            NetworkMonitor.getInstance().stop();
            networkListening = false;
        }

        NetworkMonitor networkMonitor = NetworkMonitor.getInstance();
        // Unlike `stop`, `release` unregisters the network listener.
        networkMonitor.removeListener(networkListener);
    }

    @Override
    public void reset() {
        // Only the flag is cleared; the engine and the queue are left as they are.
        dataSourceChanged = false;
    }

    @Override
    public void seekTo(long time) {
        PlayerSession engine = this.engine;
        if (engine != null) {
            // `intValue` keeps the low 32 bits, so a time above 2147483647 ms wraps instead of
            // seeking forward.
            int position = Long.valueOf(time).intValue();
            DeviceIdManager token = new DeviceIdManager();
            DiagnosticsLog.d("TTVideoEngine", String.format("seek to time:%d", position));
            // A fresh DeviceIdManager is stored as `seekToken` before the seek is dispatched.
            engine.seekToken = token;
            if (engine.remote.isRemoteReady(false)) {
                // Remote command 7 carries the position in its first int argument.
                engine.remote.send(7, null, null, position, 0);
            } else {
                engine.seekInternal(position, false);
            }
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        dataSourceChanged = false;
        PlayerSession engine = this.engine;
        if (engine != null) {
            // Both offsets are zeroed before the descriptor source is applied on either path.
            engine.positionOffset = 0;
            engine.bufferOffset = 0;
            if (engine.remote.isRemoteReady(false)) {
                engine.remote.send(12, fd, null, 0, 0);
            } else {
                // `resetSource` runs first, then the descriptor is stored, then message 6 is
                // posted; if there is no work handler, the post is skipped.
                engine.resetSource();
                engine.fileDescriptor = fd;
                MessageHandler workThread = engine.workHandler;
                if (workThread != null) {
                    workThread.post(6, null);
                }
            }
        }
    }

    @Override
    public void setDataSource(PlayerDataSource dataSource) {
        dataSourceChanged = false;
        PlayerSession engine = this.engine;
        if (engine != null) {
            try {
                VmSource source = DJXVodManager.convert2VM(null);
                // A null conversion result leaves the engine untouched, and any throwable is
                // logged under setDataSource1 without being rethrown.
                if (source != null) {
                    if (engine.remote.isRemoteReady(false)) {
                        engine.remote.send(16, source, null, 0, 0);
                    } else {
                        engine.setMediaSource(source);
                    }
                }
            } catch (Throwable t) {
                SdkLog.error("TTPlayer", "setDataSource1", t);
            }
        }
    }

    @Override
    public void setDataSource(String path, Map header) {
        dataSourceChanged = false;
        PlayerSession engine = this.engine;
        if (engine != null) {
            // `header` must be non-null. A missing or empty `file_hash` entry is replaced by
            // `PAIConfigHolder.hashOf(path)`.
            String fileHash = (String) header.get("file_hash");
            if (TextUtils.isEmpty(fileHash)) {
                fileHash = PAIConfigHolder.hashOf(path);
            }
            engine.open(path, fileHash);
        }
    }

    @Override
    public void setDataSource(String path, String fileHash) {
        dataSourceChanged = false;
        PlayerSession engine = this.engine;
        if (engine != null) {
            // Unlike the Map overload, this one passes the caller's hash through unchanged, even
            // when it is empty.
            engine.open(path, fileHash);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        PlayerSession engine = this.engine;
        if (engine != null) {
            engine.setLooping(looping);
        }
    }

    @Override
    public void setMute(boolean mute) {
        PlayerSession engine = this.engine;
        if (engine != null) {
            DiagnosticsLog.d("TTVideoEngine", String.format("setIsMute:%s", mute));
            // The flag is stored on the engine before dispatch, so the fallback in `isMute`
            // reflects it. Remote command 10 receives 1 or 0.
            engine.mute = mute;
            if (engine.remote.isRemoteReady(false)) {
                engine.remote.send(10, null, null, mute ? 1 : 0, 0);
            } else {
                engine.setMuteInternal(mute);
            }
        }
    }

    @Override
    public void setSpeed(float speed) {
        PlayerSession engine = this.engine;
        if (engine != null) {
            // The speed is cached and applied only when an engine exists; the whole params object
            // is sent again.
            playbackParams.paramMap = speed;
            engine.applyParams(playbackParams);
        }
    }

    @Override
    public void setStartTime(int time) {
        PlayerSession engine = this.engine;
        if (engine != null) {
            engine.getClass();
            DiagnosticsLog.d("TTVideoEngine", "setStartTime:" + time);
            // The start time is stored on the engine and also handed to its work handler.
            engine.startTime = time;
            engine.workHandler.applyStartTime(time);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // The flag is set before the surface is applied, and the queue is drained afterwards, so a
        // queued start runs with the surface in place.
        surfaceReady = true;
        PlayerSession engine = this.engine;
        if (engine != null) {
            engine.setSurface(surface);
        }

        TaskQueue queue = pendingQueue;
        if (queue != null) {
            queue.drain();
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        // Follows the same ordering as `setSurface`, but routes to remote command 55 when the
        // remote endpoint is ready.
        surfaceReady = true;
        PlayerSession engine = this.engine;
        if (engine != null) {
            engine.getClass();
            DiagnosticsLog.d("TTVideoEngine", "setSurfaceHolder = " + surfaceHolder + ",this:" + engine);
            if (engine.remote.isRemoteReady(false)) {
                engine.remote.send(55, surfaceHolder, null, 0, 0);
            } else {
                engine.setSurfaceHolderInternal(surfaceHolder);
            }
        }

        TaskQueue queue = pendingQueue;
        if (queue != null) {
            queue.drain();
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        PlayerSession engine = this.engine;
        if (engine != null) {
            float maxVolumeValue;
            // Inputs are scaled by the music stream's maximum volume; for example, a maximum of 15
            // turns 0.5 into 7.5. With no context or no AudioManager, the maximum is 0, so every
            // volume becomes 0, and a negative maximum is clamped to 0.
            if (engine.appContext == null) {
                maxVolumeValue = 0;
            } else {
                AudioManager audioManager = (AudioManager) engine.appContext.getSystemService(Context.AUDIO_SERVICE);
                maxVolumeValue = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
                if (maxVolumeValue < 0) {
                    maxVolumeValue = 0;
                }
            }

            float leftVolumeValue = leftVolume * maxVolumeValue;
            float rightVolumeValue = rightVolume * maxVolumeValue;
            engine.getClass();
            DiagnosticsLog.d("TTVideoEngine", "setVolume left:" + leftVolumeValue + " right:" + rightVolumeValue);
            engine.volumeLeft = leftVolumeValue;
            // Remote command 9 carries the stored left value, while the local path receives both
            // scaled values.
            if (engine.remote.isRemoteReady(false)) {
                engine.remote.send(9, engine.volumeLeft, null, 0, 0);
            } else {
                engine.setVolumeInternal(leftVolumeValue, rightVolumeValue);
            }
        }
    }

    @Override
    public void start() {
        // With a surface already present, the engine starts immediately.
        if (surfaceReady) {
            startTask.run();
        } else {
            // No surface yet: keep only this start task until a surface is set
            TaskQueue queue = pendingQueue;
            if (queue != null) {
                if (queue.tasks != null && !queue.tasks.isEmpty()) {
                    queue.tasks.clear();
                }

                // The task list is created on first use.
                if (queue.tasks == null) {
                    queue.tasks = new ArrayList();
                }

                queue.tasks.add(startTask);
            }
        }
    }

    @Override
    public void stop() {
        // `stop` ends the position loop and releases the engine, but the network listener stays
        // registered and `surfaceReady` and the queue are left as they are.
        mHandler.removeMessages(1001);
        PlayerSession engine = this.engine;
        if (engine != null) {
            try {
                engine.release();
            } catch (Throwable throwable) {
            }
        }

        if (networkListening) {
            NetworkMonitor.getInstance().stop();
            networkListening = false;
        }
    }
}
