/*
 * Bridges preload callbacks back to a preload task and its loader, or starts a background handler
 * thread. The task constructor stores a weak reference in statClass. onError and onLoaded read
 * that reference back and drop the call if the task has been collected; otherwise they hand the
 * task to its WeakMediaLoader, which picks the message to send. The int constructor instead stores
 * a started HandlerThread in statClass and attaches a CallbackHandler to its looper.
 */
package app.support.util;

import android.os.HandlerThread;

import app.diagnostics.LogProvider;
import app.dns.DnsConfig;
import app.handler.CallbackHandler;
import app.preload.PreloadListener;
import app.transfer.TransferInfo;

import java.lang.ref.WeakReference;

public final class MediaPreloadWorker implements PreloadListener {

    public Object statClass;

    /** The preload listener of one task, which it holds weakly. */
    public MediaPreloadWorker(PreloadTask task) {
        // Because the reference is weak, the task can be collected while this listener still
        // exists.
        this.statClass = new WeakReference(task);
    }

    public MediaPreloadWorker(int i2) {

        // Any value other than 1 starts the media preload thread with handler code 2, and 1 starts
        // the cache-clearing thread with code 4. On failure statClass is reset to null.
        switch (i2) {
            default: {
                try {
                    HandlerThread mediaThread = (HandlerThread) (this.statClass = new HandlerThread("vclould.engine.preload.media"));
                    ((HandlerThread) mediaThread).start();
                    new CallbackHandler(this, ((HandlerThread) mediaThread).getLooper(), 2);
                } catch (Throwable e) {
                    LogProvider.logThrowable(e);
                    this.statClass = null;
                }
                break;
            }
            case 1: {
                try {
                    HandlerThread clearThread = (HandlerThread) (this.statClass = new HandlerThread("clearCacheThread"));
                    ((HandlerThread) clearThread).start();
                    new CallbackHandler(this,
                            ((HandlerThread) clearThread).getLooper(), 4);
                } catch (Throwable e) {
                    this.statClass = null;
                }
            }

        }
    }

    @Override
    public final void onError(int code, String message) {
        PreloadTask task = (PreloadTask) ((WeakReference) this.statClass).get();
        if (task == null) {
            return;
        }
        WeakMediaLoader loader = task.mediaLoader;
        if (loader != null) {
            loader.sendTaskMessage(task);
        }
    }

    @Override
    public final void onLoaded(TransferInfo transferType, DnsConfig config) {
        PreloadTask task = (PreloadTask) ((WeakReference) this.statClass).get();
        if (task == null) {
            return;
        }
        // Both results are stored before notifying, so sendTaskMessage can see them when it
        // chooses its message.
        task.cachedHashBytes = transferType;
        task.cachedKeyBytes = config;
        WeakMediaLoader loader = task.mediaLoader;
        if (loader != null) {
            loader.sendTaskMessage(task);
        }
    }

    @Override
    public final void onSourceId(String sourceId) {

    }

    @Override
    public final void onConfig(DnsConfig error) {

    }
}
