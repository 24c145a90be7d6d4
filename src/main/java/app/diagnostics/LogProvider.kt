package app.diagnostics

import android.util.Log
import java.io.File

/** Small file writes of the crash helpers; error lines of the preload queue and the playback telemetry. */
object LogProvider {
    /** Writes text as the whole file, creating its folder; a failure leaves the file as it was. */
    @JvmStatic
    fun write(file: File, text: String) {
        try {
            file.parentFile?.mkdirs()
            file.writeText(text)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable) {
        Log.e("TTVideoEngine", throwable.toString(), throwable)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) = logThrowable(throwable)
}
