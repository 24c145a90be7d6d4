/*
 * Clears a TouchBaseImageView's animatorSet field and runs its pending tasks when an animation
 * ends. The view is reached through the stored Runnable, in a way that depends on kind.
 */
package renneLix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.dispatch.DispatchRunnable;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Runnable target;

    public AnimationEndListener(int kind, Runnable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Runnable target = this.target;
        // Kind 0 expects a DispatchRunnable whose target is the view, and any other kind expects a
        // MaskedRectTask. A mismatched pair fails with ClassCastException.
        switch (kind) {
            case 0:
                super.onAnimationEnd(animator);
                TouchBaseImageView touchBaseImageView = (TouchBaseImageView) ((DispatchRunnable) target).target;
                // The field is cleared before runPendingTasks, so those tasks run with no animator
                // recorded on the view.
                touchBaseImageView.animatorSet = null;
                TouchBaseImageView.runPendingTasks(touchBaseImageView);
                return;
            default:
                super.onAnimationEnd(animator);
                TouchBaseImageView touchBaseImageView2 = ((MaskedRectTask) target).view;
                touchBaseImageView2.animatorSet = null;
                TouchBaseImageView.runPendingTasks(touchBaseImageView2);
                return;
        }
    }
}
