/*
 * Animates a tile image view from given start and end screen rects. It turns both rects into
 * view-local coordinates and asks the transformer for a start matrix that maps the view's base
 * rect onto the start rect. It then plays three parts together in one AnimatorSet stored on the
 * view: a matrix animation from that start matrix to the current display matrix, a corner-rect
 * animation (plus an optional mask animation), and a 0-to-1 fraction animator. An
 * AnimationEndListener of kind 1 clears the set and runs the view's pending tasks when it ends.
 */
package renneLix;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.b.a_2;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.e.b;
import com.ixigua.touchtileimageview.TouchTileImageView;

import java.util.ArrayList;

public final class MaskedRectTask implements Runnable {
    public final TouchBaseImageView view;
    public final Rect startRect;
    public final Rect endRect;
    public final b transformer;
    public final a_2 animParams;
    public final int[] maskInset;
    public final float cornerRadius;
    public final boolean withMask;
    public final int insetAmount;

    public MaskedRectTask(TouchTileImageView touchTileImageView, Rect rect, Rect rect2,
            com.bytedance.sdk.commonsdk.biz.proguard.ai.e.a_2 transformer, boolean z) {
        this.view = touchTileImageView;
        this.startRect = rect;
        this.endRect = rect2;
        this.transformer = transformer;
        // The constructor leaves animParams, maskInset, cornerRadius and insetAmount at null or
        // zero. With these values, run takes the 200 ms fallback, skips the inset step, and the
        // mask rect is not shrunk.
        this.animParams = null;
        this.maskInset = null;
        this.cornerRadius = 0.0f;
        this.withMask = z;
        this.insetAmount = 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final TouchBaseImageView touchBaseImageView = this.view;
        touchBaseImageView.onChangeListener = null;
        int[] location = new int[2];
        // Both rects arrive in screen coordinates, and offsetting them by minus the view's screen
        // position makes them view-local. For example, a view at (100, 300) turns a start rect
        // with left 150 and top 320 into left 50 and top 20.
        touchBaseImageView.getLocationOnScreen(location);
        int i = -location[0];
        int i2 = -location[1];
        Rect rect = this.startRect;
        // offset changes the passed-in Rect objects themselves, not copies.
        rect.offset(i, i2);
        int i3 = -location[0];
        int i4 = -location[1];
        Rect rect2 = this.endRect;
        rect2.offset(i3, i4);
        Matrix startMatrix = transformer.a(touchBaseImageView.baseOriginRect, rect);
        a_2 params = this.animParams;
        // The animator gets copies of both matrices, while startMatrix itself is later handed to
        // the mask animator.
        AnimatorSet createMatrixAnimator = touchBaseImageView.createMatrixAnimator(new Matrix(startMatrix), new Matrix(touchBaseImageView.displayMatrix), params);
        ValueAnimator animator2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator2.addUpdateListener(new com.airbnb.lottie.FadeInUpdateListener(this, 3));
        if (params != null) {
            animator2.setDuration(params.h());
            animator2.setInterpolator(params.e());
        }
        ArrayList<Animator> arrayList = new ArrayList<>();
        Rect rect3 = new Rect(rect);
        if (maskInset != null) {
            int[] insets = maskInset;
            // Insets are read as left, top, right, bottom, and any other array length is rejected.
            // For example, rect (0, 0, 100, 100) with {4, 8, 4, 8} becomes (4, 8, 96, 92).
            if (insets.length != 4) {
                throw new IllegalArgumentException("maskInsetPixel length must equal 4");
            }
            rect3.left = insets[0] + rect3.left;
            rect3.top = insets[1] + rect3.top;
            rect3.right = rect3.right - insets[2];
            rect3.bottom = rect3.bottom - insets[3];
        }
        arrayList.add(touchBaseImageView.createCornerRectAnimator(rect3, rect2, cornerRadius, false));
        if (withMask) {
            Rect rect4 = new Rect(rect);
            rect4.inset(insetAmount, insetAmount);
            // The mask animator starts from the start rect shrunk by insetAmount on every side.
            arrayList.add(touchBaseImageView.createRectAnimator(startMatrix, rect4, false));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrayList);
        if (params != null) {
            animatorSet.setDuration(params.g());
            animatorSet.setInterpolator(params.d());
        }
        AnimatorSet animatorSet2 = new AnimatorSet();
        touchBaseImageView.animatorSet = animatorSet2;
        // Kind 1 makes the listener cast its target to MaskedRectTask and reach the view through
        // this task's view field.
        animatorSet2.addListener(new AnimationEndListener(1, this));
        touchBaseImageView.animatorSet.playTogether(createMatrixAnimator, animatorSet, animator2);
        // The outer set's interpolator, and its 200 ms duration when params is null, are applied
        // to every child animation when the set starts. They override values set from params.
        touchBaseImageView.animatorSet.setInterpolator(touchBaseImageView.getInterpolator());
        if (params == null) {
            touchBaseImageView.animatorSet.setDuration(200L);
        }
        touchBaseImageView.animatorSet.start();
    }
}
