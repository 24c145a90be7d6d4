package logging

import android.util.Log

object AppLogger {
    fun logDebugWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(message: String) {
        Log.e("AppLogger", message)
    }
}
