package logging

import android.util.Log

object Logger {
    fun logDebugWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }
}
