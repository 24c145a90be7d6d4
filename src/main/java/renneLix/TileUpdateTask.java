/*
 * Installs a new tile layer on a TouchBaseImageView, using the view and base rect stored in an
 * SdkTaskRunnable holder. The install only happens if the view's base rect is still that same
 * object. It then wraps the tiles in a new c layer that uses the view's bitmap config and the
 * shared EXECUTOR, and replaces any previous current layer. Next it copies the four layer options
 * from LayerState into the new layer. Finally it refreshes the view's layers and posts an
 * invalidate for the next animation frame.
 */
package renneLix;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.core.view.ViewCompat;

import app.task2.SdkTaskRunnable;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class TileUpdateTask implements Runnable {
    public final SdkTaskRunnable holder;
    public final List tiles;
    public final int index;

    public TileUpdateTask(SdkTaskRunnable holder, ArrayList arrayList, int i) {
        this.holder = holder;
        this.tiles = arrayList;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SdkTaskRunnable sdkTaskRunnable = this.holder;
        TouchBaseImageView touchBaseImageView = (TouchBaseImageView) sdkTaskRunnable.thirdArg;
        RectF rectF = (RectF) sdkTaskRunnable.secondArg;
        // Only apply the tiles if the base rect is still the one this task was created for
        if (touchBaseImageView.baseOriginRect == rectF) {
            Bitmap.Config config = touchBaseImageView.bitmapConfig;
            ThreadPoolExecutor executor = TouchBaseImageView.EXECUTOR;
            c tileLayer = new c(this.tiles, this.index, config, executor);
            CurrentLayer newLayer = new CurrentLayer(tileLayer, touchBaseImageView, touchBaseImageView.baseOriginRect);
            LayerState layerState = touchBaseImageView.layerState;
            CurrentLayer oldLayer = layerState.currentLayer;
            // The old layer's provider is called and the slot cleared before the new layer is
            // stored, so at most one layer is current.
            if (oldLayer != null) {
                ((c) oldLayer.provider.a()).a();
                layerState.currentLayer = null;
            }
            layerState.currentLayer = newLayer;
            c layer = (c) newLayer.provider.a();
            // The options are copied onto the new layer only, right after it becomes current and
            // before refreshLayers reads the layers.
            layer.a(layerState.firstLayerOption);
            layer.b(layerState.secondLayerOption);
            layer.c(layerState.thirdLayerOption);
            layer.d(layerState.fourthLayerOption);
            touchBaseImageView.refreshLayers();
            ViewCompat.postInvalidateOnAnimation(touchBaseImageView);
        }
    }
}
