/*
 * Writes to Logcat at three levels and drops only debug lines while the companion's enabled flag
 * is off. It also keeps a queue and a target file for entries written to disk. One eagerly built
 * instance is shared through getInstance and logger.
 */
package com.dream.baselib.utils

import android.util.Log
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

enum class LogLevel { DEBUG, WARN, ERROR }

/** The app's log switch and writer. */
class AppLogger private constructor() {

    fun log(level: LogLevel, tag: String, message: String) {
        // Warnings and errors always reach Logcat; init(false) silences only DEBUG.
        if (!enabled && level == LogLevel.DEBUG) return
        when (level) {
            LogLevel.DEBUG -> Log.d(tag, message)
            LogLevel.WARN -> Log.w(tag, message)
            LogLevel.ERROR -> Log.e(tag, message)
        }
    }

    fun log(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    fun print(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    /** (flagged, text) entries waiting for the file writer thread. */
    val pendingWrites = LinkedBlockingQueue<Pair<Boolean, String>>()

    /** The file that the writer thread appends to; nothing is written while it is null. */
    var logFile: File? = null

    fun writeEntry(text: String) {
        // Each entry opens the file, appends UTF-8 text plus a newline and closes it again.
        logFile?.appendText(text + "\n")
    }

    /** A flagged entry is written with the error level mark. */
    fun writeFlaggedEntry(text: String) = writeEntry("${LogLevel.ERROR}: $text")

    companion object {
        private val instance = AppLogger()
        var enabled = false
            private set

        fun init(debug: Boolean) {
            enabled = debug
        }

        fun isDebug(): Boolean = AppKeyValueStore.isDebug()

        fun getInstance(): AppLogger = instance

        fun logger(): AppLogger = instance
    }
}
