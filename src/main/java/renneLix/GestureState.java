/*
 * Per-gesture fields of a TileImageHost. Only the slop is fixed, read at construction from the
 * host's context. The rest start false, zero or null, except firstEvent, which starts true.
 */
package renneLix;

import android.view.ViewConfiguration;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.ScaleStrategy;

/**
 * The state of one gesture of a viewer: whether a vertical drag (drag to dismiss) is being
 * captured, where it started and which scale strategy matched the image's pose.
 */
public final class GestureState {
    public final TileImageHost host;
    public final float touchSlop;
    public boolean dragEnabled;
    public boolean firstEvent = true;
    public boolean captureFinished;
    public boolean verticalDrag;
    public float startRawX;
    public float startRawY;
    public ScaleStrategy matchedStrategy;
    public float anchorXRatio;
    public float anchorYRatio;

    public GestureState(TileImageHost host) {
        this.host = host;
        // Scaled touch slop in pixels for this display, the distance ViewConfiguration allows
        // before a touch counts as scrolling.
        this.touchSlop = ViewConfiguration.get(host.getContext()).getScaledTouchSlop();
    }
}
