/*
 * A logcat wrapper whose debug and info output depends on the shared sLogFlags bit mask, while
 * errors and warnings always log. @Volatile makes a flag change on one thread visible to the next
 * log call on another.
 */
package logging

import android.util.Log

object Logger {
    /** Flags of the video engine glue's log: debug and info lines only while flag 2 (debug) is on. */
    @JvmField
    @Volatile
    var sLogFlags: Int = 0

    fun logError(message: String) {
        Log.e("Logger", message)
    }

    fun logDebug(message: String) {
        Log.d("Logger", message)
    }

    fun logDebugWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        // Tests the bit with value 2: sLogFlags 3 (binary 11) logs, and 4 (binary 100) does not.
        if ((sLogFlags and 2) != 0) Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        if ((sLogFlags and 2) != 0) Log.i(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        // Logs at warning level with the stack trace, under a fixed tag of its own rather than one
        // from the caller.
        Log.w("TTVideoEngine", throwable)
    }
}
