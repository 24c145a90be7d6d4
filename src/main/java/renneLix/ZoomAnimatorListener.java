/*
 * When the animation ends, whether finished or cancelled, sets a field of the given
 * TouchTileImageView to null.
 */
package renneLix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixigua.touchtileimageview.TouchTileImageView;

/** Kind 1: the double-tap zoom ended, so the view no longer holds its animator. */
public final class ZoomAnimatorListener extends AnimatorListenerAdapter {
    public final TouchTileImageView view;
    public final int kind;

    public ZoomAnimatorListener(TouchTileImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.o0000Ơo0000ୋƠ = null;
    }
}
