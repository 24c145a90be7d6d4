// Stand-in for the closed PAI SDK's UI helpers: posting to the main thread and dp conversion.
package com.bytedance.sdk.pai.utils

import android.content.res.Resources
import android.os.Handler
import android.os.Looper

object MainThreadPoster {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
