/*
 * Gives the preload library access to a LoaderHolder through a weak reference. It reports the
 * current play source id and turns a finished PreloadTask into a PreloadMessage. Both methods
 * return early once the holder has been collected.
 */
package app.support.util;

import com.bytedance.vcloud.preload.IMediaLoadMDL;
import com.bytedance.vcloud.preload.IMediaLoadStateSupplier;

import app.diagnostics.LogProvider;
import app.engine.EngineState;

import java.lang.ref.WeakReference;

public final class WeakMediaLoader implements IMediaLoadMDL, IMediaLoadStateSupplier {
    public final WeakReference engineRef;

    public WeakMediaLoader(LoaderHolder holder, int i) {
        // Every value of i stores the same weak reference, so the mode does not change behavior.
        if (i != 1) {
            if (i != 2) {
                this.engineRef = new WeakReference(holder);
                return;
            }
            this.engineRef = new WeakReference(holder);
            return;
        }
        this.engineRef = new WeakReference(holder);
    }

    @Override
    public final String getCurrentPlaySourceId() {
        String sourceId;
        LoaderHolder loader = (LoaderHolder) this.engineRef.get();
        if (loader == null) {
            LogProvider.logError("DataLoaderHelper",
                    "MyMediaLoadMDL loader is null");
            return null;
        }
        // Locks the holder and then the EngineState class before reading the id.
        synchronized (loader) {
            synchronized (EngineState.class) {
                sourceId = loader.currentPlaySourceId;
            }
        }
        return sourceId;
    }

    public final void sendTaskMessage(PreloadTask task) {
        PreloadMessage message;
        if ((LoaderHolder) this.engineRef.get() == null) {
            return;
        }
        // Transfer info set by onLoaded takes priority and is sent as message 4 carrying it. A DNS
        // config alone gives message 3. With neither, or with no target from cachedKeyBytes(),
        // nothing is sent.
        if (task.cachedHashBytes != null && task.cachedKeyBytes() != null) {
            message = new PreloadMessage(4);
            message.cachedKeyBytes = task.cachedHashBytes;
            task.cachedKeyBytes().sendMessage(message);
            return;
        }
        if (task.cachedKeyBytes != null && task.cachedKeyBytes() != null) {
            message = new PreloadMessage(3);
            task.cachedKeyBytes().sendMessage(message);
        }
    }
}
