/*
 * Mutable drawing state: rectLayer, a list of LayerItems, the currentLayer, and whether bounds are
 * drawn with boundsPaint. Of the four option flags, only the first starts true.
 */
package renneLix;

import android.graphics.Paint;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.d;

import java.util.ArrayList;

/**
 * What the viewer draws: the rect layer (the background of the image rect), the fixed layers, the
 * current tile layer above them, and the four options every new tile layer takes on.
 */
public final class LayerState {
    public d rectLayer;
    /**
     * The reference is final but the list is mutable; it starts empty.
     */
    public final ArrayList<LayerItem> layerItems = new ArrayList<>();
    public CurrentLayer currentLayer;
    public boolean drawBounds;
    public final Paint boundsPaint = new Paint();
    public boolean firstLayerOption = true;
    public boolean secondLayerOption;
    public boolean thirdLayerOption;
    public boolean fourthLayerOption;

    public LayerState() {
        // Stroke style, so bounds are drawn as outlines rather than filled rects.
        boundsPaint.setStyle(Paint.Style.STROKE);
    }
}
