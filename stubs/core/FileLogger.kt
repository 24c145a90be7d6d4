// Stand-in for the video engine's log (TTVideoEngine, closed engine): lines go to logcat.
package core

import android.util.Log

object FileLogger {
    @JvmStatic
    fun logMessage(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logThrowable(e: Throwable) {
        Log.w("TTVideoEngine", e)
    }
}
