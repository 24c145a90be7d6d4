/*
 * On every frame, finds the view through its owner, cast by kind: kind 2 reads DispatchRunnable's
 * target, and any other kind reads MaskedRectTask's view. The background's alpha is 255 times the
 * animated fraction, truncated, so 0.5 gives 127. A view with no background is skipped.
 */
package com.airbnb.lottie

import android.animation.ValueAnimator
import app.dispatch.DispatchRunnable
import renneLix.MaskedRectTask
import renneLix.TouchBaseImageView

/**
 * The image viewer's fade, one update listener for two animations: kind 2 is the restart of
 * [DispatchRunnable] 27 (its target is the view), kind 3 the enter animation of [MaskedRectTask].
 * The view's background follows the animation from clear to opaque.
 */
class FadeInUpdateListener(private val owner: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = if (kind == 2) (owner as DispatchRunnable).target as TouchBaseImageView else (owner as MaskedRectTask).view
        view.background?.alpha = (255 * animation.animatedFraction).toInt()
    }
}
