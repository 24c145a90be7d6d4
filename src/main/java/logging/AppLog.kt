/*
 * Writes error-level lines to logcat under the fixed tag AppLog.
 */
package logging

import android.util.Log

object AppLog {
    fun e(message: String) {
        Log.e("AppLog", message)
    }
}
