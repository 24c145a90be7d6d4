// Stand-in for the closed Pangle ad SDK's UI unit helper (obfuscated names kept): dp to pixels.
package com.bytedance.sdk.openadsdk.core.h

import android.content.Context

object h {
    @JvmStatic
    fun q(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
