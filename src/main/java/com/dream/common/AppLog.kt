/*
 * Holds two process-wide flags: isDebug, set only through init, and isInitialized, which callers
 * set and read themselves. logI writes at info level whatever isDebug says.
 */
package com.dream.common

import android.content.Context
import android.util.Log

/** The common library's log: its debug flag and the one-time set-up flag of the app. */
object AppLog {
    var isInitialized = false
    var isDebug = false
        private set

    fun init(context: Context, debug: Boolean) {
        isDebug = debug
    }

    fun logI(message: String) {
        Log.i("AppLog", message)
    }
}
