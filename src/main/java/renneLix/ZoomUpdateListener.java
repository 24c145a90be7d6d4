/*
 * Scales four edge deltas by the animated fraction on each frame. It pushes the scaled deltas and
 * the fraction itself to the rect layer, each layer item and the current layer in the view's
 * LayerState.
 */
package renneLix;

import android.animation.ValueAnimator;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.d;

public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TouchBaseImageView view;
    public final boolean reverse;
    public final float deltaLeft;
    public final float deltaTop;
    public final float deltaRight;
    public final float deltaBottom;

    public ZoomUpdateListener(TouchBaseImageView touchBaseImageView, boolean z, float f, float f2, float f3, float f4) {
        this.view = touchBaseImageView;
        this.reverse = z;
        this.deltaLeft = f;
        this.deltaTop = f2;
        this.deltaRight = f3;
        this.deltaBottom = f4;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float animator, such as one from ValueAnimator.ofFloat; a non-Float
        // value throws ClassCastException.
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        if (reverse) {
            value = 1.0f - value;
        }
        // For example, deltaLeft 40 at fraction 0.25 gives 10. With reverse set, the same frame
        // uses 0.75 and gives 30.
        float f = deltaLeft * value;
        float f2 = deltaTop * value;
        float f3 = deltaRight * value;
        float f4 = deltaBottom * value;
        LayerState layerState = view.layerState;
        d rectLayer = layerState.rectLayer;
        // The rect layer and the current layer may be null and are then skipped.
        if (rectLayer != null) {
            rectLayer.a(f, f2, f3, f4);
            layerState.rectLayer.a(value);
        }
        // layerItems is read again on every frame, so whatever items are in the list at that
        // moment receive the update.
        for (int i = 0; i < layerState.layerItems.size(); i++) {
            d provider = ((LayerItem) layerState.layerItems.get(i)).provider;
            provider.a(f, f2, f3, f4);
            provider.a(value);
        }
        CurrentLayer currentLayer = layerState.currentLayer;
        if (currentLayer != null) {
            currentLayer.provider.a(f, f2, f3, f4);
            layerState.currentLayer.provider.a(value);
        }
    }
}
