package logging

import android.util.Log

object FileLogger {
    var consoleLogEnabled = false

    fun logDebug(message: String) {
        Log.d("FileLogger", message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun logError(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    fun logErrorWithThrowable(message: String, throwable: Throwable) {
        Log.e("FileLogger", message, throwable)
    }
}
