// Stand-in for the closed PAI SDK core: its error helper.
package com.bytedance.sdk.pai.utils

object Utils {
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)
}
