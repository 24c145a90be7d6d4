/*
 * On every frame, copies the animator's current Matrix into a new Matrix and sets it as the view's
 * image matrix. The animated value must be a Matrix or the cast throws.
 */
package renneLix;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.ixigua.touchtileimageview.TouchTileImageView;

/** Kind 2: each frame of a matrix animation becomes the view's display matrix. */
public final class TileAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TouchTileImageView view;
    public final int kind;

    public TileAnimatorUpdateListener(TouchTileImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The copy gives the view its own instance, separate from the object the animator
        // produced.
        view.setImageMatrix(new Matrix((Matrix) animation.getAnimatedValue()));
    }
}
