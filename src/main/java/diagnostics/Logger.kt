/*
 * Static log shorthands: logDebugWithTag and d are the same debug call, and logError writes at
 * error level.
 */
package diagnostics

import android.util.Log

object Logger {
    fun logDebugWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
