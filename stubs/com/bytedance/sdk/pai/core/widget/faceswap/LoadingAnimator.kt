// Stand-in for the closed PAI SDK: the face swap screen's loading animation (the progress view
// turns until cancelled).
package com.bytedance.sdk.pai.core.widget.faceswap

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class LoadingAnimator(private val activity: FaceSwapActivity) {
    private var animator: ObjectAnimator? = null

    fun start() {
        cancel()
        animator = ObjectAnimator.ofFloat(activity.progressView, View.ROTATION, 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun cancel() {
        animator?.cancel()
        animator = null
        activity.progressView.rotation = 0f
    }
}
