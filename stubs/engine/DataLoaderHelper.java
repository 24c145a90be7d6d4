package engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.dns.DnsConfig;
import app.support.util.LoaderHolder;
import app.support.util.MediaPreloadWorker;
import app.support.util.PlayerSession;
import app.support.util.PreloadMessage;
import app.support.util.PreloadTask;
import app.support.util.TaskQueue;
import app.support.util.WeakMediaLoader;
import app.transfer.TransferInfo;

import callbacks.LoadListener;

import com.bytedance.vcloud.preload.MediaLoadManager;
import com.ss.mediakit.medialoader.AVMDLDataLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import upload.EventUploader;

/**
 * Stand-in for the video engine's data loader (TTVideoEngine's DataLoaderHelper, closed engine).
 * Preload tasks wait in a queue, run one by one on the preload thread through the media loader,
 * report to their listeners through the project's MediaPreloadWorker and WeakMediaLoader, and
 * the cache is trimmed to its limit on the clear-cache thread after each task.
 */
public class DataLoaderHelper {
    public final ReentrantLock mLock = new ReentrantLock();
    /** The same lock under the name the engine callbacks use. */
    public final ReentrantLock lock = mLock;
    public Context mContext;
    public final MediaLoadManager mMediaLoadManager = new MediaLoadManager();
    /** The same manager under the name the engine's handlers use. */
    public final MediaLoadManager mediaLoadManager = mMediaLoadManager;
    public EventUploader mEventUploader;
    public AVMDLDataLoader mMediaLoader;
    public AVMDLDataLoader dataLoader;
    /** The loader under the name the cache-progress task reads; keys are keyPrefix + URL. */
    public AVMDLDataLoader store;
    public String keyPrefix;
    public String cachedInfo;
    public volatile String currentPlaySourceId;
    public volatile int mState = -1;
    public final TaskQueue mPendingTasks = new TaskQueue((LoaderHolder) this);
    public final TaskQueue mWaitingTasks = new TaskQueue((LoaderHolder) this);
    public final TaskQueue mRunningTasks = new TaskQueue((LoaderHolder) this);
    public LoadListener loadListener;
    public Handler preloadHandler;
    public Handler clearHandler;
    private final long[] limits = new long[4];

    private final java.util.HashMap<Integer, Integer> stats = new java.util.HashMap<>();

    public synchronized void setStat(int key, int value) {
        stats.put(key, value);
    }

    /** Bytes of a key that are in the cache. */
    public long getCachedLength(String key) {
        AVMDLDataLoader loader = mMediaLoader;
        return loader == null ? 0L : loader.fileFor(key).length();
    }

    /** Limit 1 is the cache size in bytes. */
    public void setLimit(int kind, long value) {
        limits[kind] = value;
    }

    public void start() throws Exception {
        if (mState == 0) {
            return;
        }
        String dir = PlayerSession.getOption(0);
        File cacheDir = dir != null ? new File(dir) : new File(mContext.getCacheDir(), "mdl");
        mMediaLoader = dataLoader = store = new AVMDLDataLoader(cacheDir);
        preloadHandler = new Handler(((HandlerThread) new MediaPreloadWorker(0).statClass).getLooper());
        clearHandler = new Handler(((HandlerThread) new MediaPreloadWorker(1).statClass).getLooper());
        mState = 0;
    }

    /** Queues a preload of the first bytes of urls; the caller holds the lock. */
    public void addPreloadTask(String key, String sourceId, long size, String filePath, PreloadUrls urls) {
        if (mState != 0) {
            Log.w("DataLoaderHelper", "need start mdl first");
            return;
        }
        if (mPendingTasks.hasTask(key) || mRunningTasks.hasTask(key)) {
            return;
        }
        PreloadTask task = new PreloadTask(key, sourceId, size, urls.urls, filePath, loadListener);
        task.mediaLoader = new WeakMediaLoader((LoaderHolder) this, 1);
        if (mPendingTasks.enqueue(task)) {
            preloadHandler.post(this::runNext);
        }
    }

    private void runNext() {
        PreloadTask task = mPendingTasks.pollLast();
        if (task == null || task.cancelled) {
            return;
        }
        mRunningTasks.enqueue(task);
        MediaPreloadWorker listener = new MediaPreloadWorker(task);
        try {
            long loaded = mMediaLoader.load(task.key, (String) task.entries.get(0), task.preloadSize, (done, total) -> {
                PreloadTask.ResultTarget target = task.cachedKeyBytes();
                if (target != null) {
                    PreloadMessage progress = new PreloadMessage(2);
                    progress.loaded = done;
                    progress.total = total;
                    target.sendMessage(progress);
                }
            });
            if (loaded >= 0 && !task.cancelled) {
                listener.onLoaded(new TransferInfo(task.key, mMediaLoader.fileFor(task.key).getAbsolutePath(), loaded), null);
            }
        } catch (Exception e) {
            listener.onLoaded(null, new DnsConfig("kTTVideoErrorDomainDataLoaderPreload", -100001, 0, String.valueOf(e)));
        } finally {
            mRunningTasks.removeTask(task.key);
        }
        long maxBytes = limits[1];
        clearHandler.post(() -> mMediaLoader.trimToSize(maxBytes));
    }

    public static void cancelEntry(PreloadTask task) {
        task.cancelled = true;
    }

    /** Cancels every queued and running task; the caller holds the lock. */
    public void cancelAllTasks() {
        for (TaskQueue queue : new TaskQueue[] {mPendingTasks, mWaitingTasks, mRunningTasks}) {
            for (PreloadTask task; (task = queue.pollLast()) != null; ) {
                cancelEntry(task);
                if (queue == mRunningTasks) {
                    mMediaLoader.cancelTask(task.key);
                }
            }
        }
    }
}
