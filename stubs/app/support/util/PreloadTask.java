package app.support.util;

import android.os.Handler;
import android.os.Looper;

import app.dns.DnsConfig;
import app.transfer.TransferInfo;

import callbacks.LoadListener;

import java.util.ArrayList;
import java.util.Arrays;

import model.VodModel;

/**
 * Stand-in for the video engine's preload task (closed engine): a key, its URLs and size, and the
 * results that the loader stores; results go to the task's listener on the main thread.
 */
public final class PreloadTask {
    public String key;
    public String paramMap;
    public String filePath;
    public long preloadSize;
    public final ArrayList entries = new ArrayList();
    public WeakMediaLoader mediaLoader;
    public TransferInfo cachedHashBytes;
    public DnsConfig cachedKeyBytes;
    public volatile boolean cancelled;
    public LoadListener loadListener;
    public VodModel model;
    public PreloadPriority resolution;
    public boolean highPriority;
    public Object listener;
    private final ResultTarget target = new ResultTarget();

    public PreloadTask() {
    }

    public PreloadTask(String key, String sourceId, long size, String[] urls, String filePath, LoadListener listener) {
        this.key = key;
        this.paramMap = sourceId;
        this.preloadSize = size;
        this.filePath = filePath;
        this.loadListener = listener;
        if (urls != null) {
            entries.addAll(Arrays.asList(urls));
        }
    }

    /** This task when it is the one for the key, else null. */
    public Object statClass(String key) {
        return key != null && key.equals(this.key) ? this : null;
    }

    /** Where results go; null when nobody listens. */
    public ResultTarget cachedKeyBytes() {
        return loadListener == null ? null : target;
    }

    public final class ResultTarget {
        private final Handler main = new Handler(Looper.getMainLooper());

        public void sendMessage(PreloadMessage message) {
            main.post(() -> deliver(message));
        }

        private void deliver(PreloadMessage message) {
            LoadListener l = loadListener;
            if (l == null) {
                return;
            }
            if (message.what == 2) {
                l.onProgress(key, message.loaded, message.total);
            } else if (message.what == 3) {
                DnsConfig error = cachedKeyBytes;
                l.onFailed(key, error == null ? -1 : error.code, error == null ? null : error.description);
            } else if (message.what == 4) {
                TransferInfo info = (TransferInfo) message.cachedKeyBytes;
                l.onComplete(key, info.filePath, info.loadedBytes);
            }
        }
    }
}
