package app.support.util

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
}
