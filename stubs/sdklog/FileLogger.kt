// Stand-in for the QQ Connect SDK's log (see com/tencent/tauth/Tencent.kt).
package sdklog

import android.util.Log

object FileLogger {
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    /** A line at the SDK's own level number, written at error priority with its throwable. */
    fun log(level: Int, tag: String, message: String, e: Throwable?) {
        Log.e(tag, "[$level] $message", e)
    }
}
