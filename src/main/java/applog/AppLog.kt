/*
 * Writes an error message to Android's log under the fixed tag AppLog.
 */
package applog

import android.util.Log

object AppLog {
    fun logError(message: String) {
        Log.e("AppLog", message)
    }
}
