/*
 * Writes error lines under one fixed tag, LogProvider.
 */
package diagnostics

import android.util.Log

/** Error lines of the VIP and video screens. */
object LogProvider {
    private const val TAG = "LogProvider"

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
