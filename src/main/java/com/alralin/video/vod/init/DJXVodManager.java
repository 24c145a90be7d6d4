/*
 * Serves as the process-wide entry point for short-video playback: setting up the engine, creating
 * configured players, and starting or cancelling preloads. The static init stores the context and
 * event dispatcher, registers the license callback and then runs initVideo. Setup runs once,
 * guarded by sHasInit, and newPlayer and both preload overloads call initVideo first, so setup
 * also happens lazily. initVideo and newPlayer read the dispatcher from AdapterRegistry, so init
 * must have supplied it. Preload and cancel work go to the shared DataLoaderHelper in
 * EngineHolder, and each touches it only while holding that helper's mLock.
 */
package com.alralin.video.vod.init;

import app.player.EventRecorder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.net.k3.OkHttpClient;
import com.bytedance.sdk.pangrowth.video.proguard.license.LicenseHelper;
import com.bytedance.sdk.pangrowth.video.proguard.util.AppContext;
import com.bytedance.sdk.pangrowth.video.proguard.util.AppInfo;
import com.bytedance.sdk.pangrowth.video.proguard.util.PangrowthLog;
import com.bytedance.vcloud.preload.MediaLoadManager;
import com.alralin.video.vod.AdapterRegistry;
import com.alralin.video.vod.player.ConnectionState;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import logging.Logger;

import engine.DataLoaderHelper;
import app.support.util.EngineHolder;
import app.support.util.PlayerSession;
import app.support.util.PreloadPriority;
import app.support.util.PreloadTask;
import engine.PreloadUrls;

import upload.EventUploader;

import callbacks.LicenseCallback;
import callbacks.LoadListener;

import adapters.PreloadListenerAdapter;

import vodapi.EventCallback;
import playerevents.EventDispatcher;

import model.ModelBuilder;
import model.VodModel;

@Keep
public class DJXVodManager {
    private static final String TAG = "DJXVodManager";
    /**
     * Volatile so a thread that skips the synchronized block still sees a fully constructed
     * instance once the reference is non-null.
     */
    private static volatile DJXVodManager sInstance;
    /**
     * Becomes true at the end of initVideo, whether or not its guarded stages succeeded, so a
     * failed setup is not retried.
     */
    private static final AtomicBoolean sHasInit = new AtomicBoolean(false);

    public static DJXVodManager getInstance() {
        if (sInstance == null) {
            synchronized (DJXVodManager.class) {
                if (sInstance == null) {
                    sInstance = new DJXVodManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Order matters: the context and dispatcher must be stored before initVideo, which reads both
     * through AppContext.get() and AdapterRegistry.
     */
    public static void init(@Nullable Context context, @Nullable EventDispatcher vodInitListener) {
        AppContext.init(context);
        AdapterRegistry.getInstance().playerListener = vodInitListener;
        initVodLicense();
        DJXVodManager.getInstance().initVideo();
    }

    public static void initVodLicense() {
        LicenseHelper.register(new LicenseCallback());
    }

    /**
     * Returns a new engine session on each call and triggers setup on first use. The resolution is
     * fixed to SuperHigh, so the null check always passes and the non-Auto branch always runs.
     */
    public static PlayerSession newPlayer() {
        DJXVodManager.getInstance().initVideo();
        PlayerSession player = new PlayerSession(AppContext.get());

        // Apply the default resolution to the new player.
        PreloadPriority resolution = PreloadPriority.SuperHigh;
        Logger.debug("TTVideoEngine", "configResolution " + resolution);
        if (resolution != null) {
            // Option 494 is written only while the engine state is 0; with SuperHigh the value
            // passed is 0.
            if (player.mEngineState == 0) {
                player.setIntOption(494, resolution == PreloadPriority.Auto ? 1 : 0);
            }
            if (resolution != PreloadPriority.Auto) {
                int playerState = player.mPlayerState;
                // States other than 0 and 1, outside preparation, change resolution only in state
                // 3. There it posts message 8 if the handler accepts it, or switches directly
                // otherwise. Any other such state leaves the resolution untouched.
                if (playerState != 0 && playerState != 1 && !player.mIsPreparing) {
                    if (playerState == 3) {
                        if (player.mMessageHandler.canPost(false)) {
                            player.mMessageHandler.post(8, resolution, null, 0, 0);
                        } else {
                            player.switchResolution(resolution, null);
                        }
                    }
                } else {
                    // In state 0 or 1, or while preparing, the resolution is only recorded as
                    // current and last, and any pending quality is cleared.
                    player.mCurrentResolution = resolution;
                    player.mLastResolution = resolution;
                    player.mPendingQuality = null;
                    // With neither a play URL nor a local path set, the selector is given the
                    // resolution's index as both of its arguments.
                    if (TextUtils.isEmpty(player.mPlayUrl)
                            && TextUtils.isEmpty(player.mLocalPath)) {
                        player.mResolutionSelector.select(player.resolutionIndex(resolution),
                                player.resolutionIndex(resolution));
                    }
                }
            }
        }

        player.setIntOption(4, 2);
        player.setIntOption(7, 1);
        player.setIntOption(216, 1);
        player.setIntOption(204, 1);
        player.setDataLoaderEnabled(true);
        player.setIntOption(160, 1);
        player.setIntOption(21, 1);

        // Each player gets its own ConnectionState with mode 0, but the HTTP client is static and
        // shared by all of them.
        ConnectionState connection = new ConnectionState();
        connection.mode = 0;
        // The shared HTTP client is created once, with 10 second timeouts.
        if (ConnectionState.sHttpClient == null) {
            synchronized (ConnectionState.class) {
                if (ConnectionState.sHttpClient == null) {
                    // Builds from the dispatcher's client, so this throws if no dispatcher was
                    // stored through init.
                    OkHttpClient.Builder builder = AdapterRegistry.getInstance().playerListener
                            .getOkhttpClient().newBuilder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    ConnectionState.sHttpClient = builder.connectTimeout(10L, unit)
                            .writeTimeout(10L, unit).readTimeout(10L, unit).build();
                }
            }
        }
        player.mConnection = connection;
        player.mTag = "djx_shortplay";
        return player;
    }


    /**
     * Returns at once after the first complete run. The two try blocks are independent: a failure
     * in the first is logged and the cache and loader setup still proceeds.
     */
    public void initVideo() {
        if (sHasInit.get()) {
            return;
        }

        if (AdapterRegistry.getInstance().playerListener.isDebug()) {
            // Switch on the logger's flags 2 and 4.
            Logger.sLogFlags = (Logger.sLogFlags & ~2 | 2) & ~4 | 4;
            com.bytedance.vcloud.abrmodule.c.a(1);
            MediaLoadManager mdl = EngineHolder.instance.mMediaLoadManager;
            // The media load manager may not exist yet at this point, so its call is skipped when
            // it is null.
            if (mdl != null) {
                mdl.a(0, 1);
            }
        }

        try {

            HashMap<String, Object> appInfo = new HashMap<>();
            appInfo.put("appid", Integer.valueOf(AdapterRegistry.getInstance().playerListener.getAppId()));
            appInfo.put("appname", AppInfo.getAppName());
            appInfo.put("appchannel", "default_channel");
            appInfo.put("appversion", AppInfo.getAppVersion());
            PlayerSession.initSdk(AppContext.get(), appInfo);

            // One uploader instance is shared by the engine holder and the event recorder.
            EventUploader udpEventSender = new EventUploader();
            EngineHolder.instance.mEventUploader = udpEventSender;
            EventRecorder.instance.setUploader(udpEventSender);

        } catch (Throwable throwable) {
            PangrowthLog.warn(TAG, "DJXVod init error1: ", throwable);
        }

        try {

            // Keys 0 and 111 receive the absolute paths of the dispatcher's video cache and
            // download cache directories.
            PlayerSession.setOption(0,
                    AdapterRegistry.getInstance().playerListener.getVideoCache().getAbsolutePath());
            PlayerSession.setOption(111,
                    AdapterRegistry.getInstance().playerListener.getVideoDownloadCache().getAbsolutePath());

            int second = 1024 * 1024;
            // second is 1,048,576, so limit is 200 × 1,048,576 = 209,715,200, which is passed
            // under key 1.
            int limit = second * 200;
            EngineHolder.instance.setLimit(1, limit);
            EngineHolder.instance.setLimit(3, 151000);
            EngineHolder.instance.setLimit(2, 151000);

            Context context = AppContext.get();
            DataLoaderHelper helper = EngineHolder.instance;
            // The context is written under the helper's lock, the same lock the preload and cancel
            // paths hold while reading helper state.
            ReentrantLock lock = helper.mLock;
            lock.lock();
            try {
                helper.mContext = context;
            } finally {
                lock.unlock();
            }
            try {
                helper.start();
                Logger.debug("TTVideoEngine", "DataLoader Start");
            } catch (Exception exception) {
                Logger.debug("TTVideoEngine", "DataLoader Start Fail");
                // Rethrown to the outer catch, which logs it as "init error2", so the caller of
                // initVideo never sees it.
                throw exception;
            }
        } catch (Throwable throwable) {
            PangrowthLog.warn(TAG, "DJXVod init error2", throwable);
        }

        EventRecorder.instance.setListener(new EventUploader());
        sHasInit.set(true);
        PangrowthLog.log(TAG, "DJXVod init success");
    }


    /**
     * Queues a URL-based preload of sz bytes for vid. kU is the only URL used: an empty one logs a
     * warning and queues nothing.
     */
    public static void preload(String vid, String vUrl, String kU, long sz) {

        DJXVodManager.getInstance().initVideo();
        // Reading the engine's static field makes sure its class is initialized.
        boolean engineLoaded = PlayerSession.sLoaded;
        DataLoaderHelper helper = EngineHolder.instance;
        if (TextUtils.isEmpty(kU)) {
            Logger.warn("DataLoaderHelper", "[preload] url invalid.");
        } else {
            // The task's URL list always holds exactly one entry.
            String[] urls = {kU};
            PreloadUrls preloadUrls = new PreloadUrls();
            preloadUrls.urls = urls;
            ReentrantLock lock = helper.mLock;
            lock.lock();
            try {
                helper.addPreloadTask(vid, vUrl, sz, null, preloadUrls);
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * A non-positive size returns before any setup. Otherwise the callback is converted to a
     * model, and a null model ends the call quietly.
     */
    public static void preload(EventCallback callback, long size, @Nullable LoadListener loadListener) {
        if (size <= 0l) {
            return;
        }
        DJXVodManager.getInstance().initVideo();
        try {
            VodModel vM = convert2VM(callback);
            if (vM == null) {
                return;
            }
            PreloadPriority resolution = PreloadPriority.SuperHigh;
            PreloadTask task = new PreloadTask();
            task.model = vM;
            task.resolution = resolution;
            task.preloadSize = size;
            task.highPriority = false;
            // The adapter receives the task, the optional load listener and the original callback,
            // so progress can be reported against both.
            task.listener = new PreloadListenerAdapter(14, task, loadListener, callback);
            PlayerSession.preload(task);
        } catch (Throwable throwable) {
            // Preload failures are ignored.
        }
    }

    /**
     * Cancels at most one task. It searches pending, then waiting, then running, and stops at the
     * first match. An empty key does nothing, and the loader must be started with state 0.
     */
    public static void cancelPreload(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Reading the engine's static field makes sure its class is initialized.
        boolean engineLoaded = PlayerSession.sLoaded;
        DataLoaderHelper helper = EngineHolder.instance;
        if (helper.mMediaLoader != null && helper.mState == 0) {
            helper.mLock.lock();
            try {
                PreloadTask pending = helper.mPendingTasks.findTask(key);
                if (pending != null) {
                    DataLoaderHelper.cancelEntry(pending);
                } else {
                    PreloadTask waiting = helper.mWaitingTasks.findTask(key);
                    if (waiting != null) {
                        DataLoaderHelper.cancelEntry(waiting);
                    } else {
                        PreloadTask running = helper.mRunningTasks.findTask(key);
                        if (running != null) {
                            // Only a running task is also cancelled inside the media loader;
                            // pending and waiting tasks are just removed from the helper's lists.
                            helper.mMediaLoader.cancelTask(key);
                            DataLoaderHelper.cancelEntry(running);
                        }
                    }
                }
                // Logged even when no list contained the key.
                Logger.info("DataLoaderHelper", "[preload] cancel preload task. key = " + key);
            } catch (Throwable throwable) {
                // Exceptions are logged rather than thrown, and the finally block always releases
                // the lock.
                Logger.logException(throwable);
            } finally {
                helper.mLock.unlock();
            }
        } else {
            Logger.warn("DataLoaderHelper", "need start mdl first");
        }
    }

    /**
     * Cancels every task only when the media loader exists and the helper's state is 0; otherwise
     * it only logs a warning.
     */
    public static void cancelAllPreload() {
        // Reading the engine's static field makes sure its class is initialized.
        boolean engineLoaded = PlayerSession.sLoaded;
        DataLoaderHelper helper = EngineHolder.instance;
        if (helper.mMediaLoader != null && helper.mState == 0) {
            helper.mLock.lock();
            try {
                helper.cancelAllTasks();
            } catch (Throwable throwable) {
                Logger.logException(throwable);
            } finally {
                helper.mLock.unlock();
            }
        } else {
            Logger.warn("DataLoaderHelper", "need start mdl first");
        }
    }

    /**
     * Every Throwable is caught and logged, so this method never throws and null means no model
     * could be built.
     */
    @Nullable
    public static VodModel convert2VM(@Nullable EventCallback mediaOptions) {
        try {
            new ModelBuilder();
            // The conversion always fails here, so callers receive null.
            throw new NullPointerException();
        } catch (Throwable throwable) {
            PangrowthLog.log(TAG, "convert2VM error: ", throwable);
        }

        return null;
    }
}
