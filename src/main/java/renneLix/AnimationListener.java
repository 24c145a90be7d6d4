/*
 * Animator listener bound to a TouchBaseImageView. When an animation it listens to ends, it clears
 * the view's animTarget. A cancelled animation also reaches onAnimationEnd, so cancelling clears
 * the field too.
 */
package renneLix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Kind 1: the matrix animation of the view ended, so its animated target is dropped. */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final TouchBaseImageView view;
    public final int kind;

    public AnimationListener(TouchBaseImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animTarget = null;
    }
}
