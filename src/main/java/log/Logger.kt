/*
 * Writes error lines to logcat, always under the fixed tag "Logger".
 */
package log

import android.util.Log

/** The app's error log under the name that the writing tools import. */
object Logger {
    fun logError(message: String) {
        Log.e("Logger", message)
    }
}
