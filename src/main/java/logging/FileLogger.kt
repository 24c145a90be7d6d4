/*
 * Despite its name, every method here writes only to Android's logcat and none touches a file.
 * Most take the caller's tag, while logDebug(message) and logErrorWithThrowable use the fixed tag
 * FileLogger. @JvmStatic lets Java code call them as static methods.
 */
package logging

import android.util.Log

object FileLogger {
    var consoleLogEnabled = false

    fun logDebug(message: String) {
        Log.d("FileLogger", message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) {
        // A null throwable logs only the message, with no stack trace.
        Log.e(tag, message, throwable)
    }

    fun logErrorWithThrowable(message: String, throwable: Throwable) {
        Log.e("FileLogger", message, throwable)
    }

    @JvmStatic
    fun logErrorMessage(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logWarn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logVerbose(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
