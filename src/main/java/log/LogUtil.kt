/*
 * A thin wrapper that writes a debug line to logcat under the caller's tag.
 */
package log

import android.util.Log

object LogUtil {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
