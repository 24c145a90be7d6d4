/*
 * Logging shortcuts under the tag SdkUtils at warn, debug and info level, plus a dp-to-pixel
 * conversion. dp(10) at density 2.75 gives 27.5, rounded to 28.
 */
package app.support.util

import android.content.Context
import android.util.Log

object SdkUtils {
    @JvmStatic
    fun logThrowable(e: Throwable) {
        Log.w("SdkUtils", e)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d("SdkUtils", message)
    }

    @JvmStatic
    fun reportQqMethod(message: String) {
        Log.i("SdkUtils", message)
    }

    /** [value] dp in pixels on [context]'s screen, rounded. */
    @JvmStatic
    fun dp(value: Int, context: Context): Int = Math.round(value * context.resources.displayMetrics.density)
}
