/*
 * Plain logcat wrappers. logError uses the fixed tag AppLogger and the others take the caller's
 * tag; logDebug and logDebugWithTag both write at debug level, and logWithTag writes at info
 * level.
 */
package logging

import android.util.Log

object AppLogger {
    fun logDebugWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(message: String) {
        Log.e("AppLogger", message)
    }

    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logWithTag(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logErrorWithTag(tag: String, message: String) {
        Log.e(tag, message)
    }
}
