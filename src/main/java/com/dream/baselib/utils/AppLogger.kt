package com.dream.baselib.utils

import android.util.Log

enum class LogLevel { DEBUG, WARN, ERROR }

/** The app's log switch and writer. */
class AppLogger private constructor() {

    fun log(level: LogLevel, tag: String, message: String) {
        if (!enabled && level == LogLevel.DEBUG) return
        when (level) {
            LogLevel.DEBUG -> Log.d(tag, message)
            LogLevel.WARN -> Log.w(tag, message)
            LogLevel.ERROR -> Log.e(tag, message)
        }
    }

    fun log(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    fun print(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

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
