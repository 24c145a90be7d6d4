/*
 * Writes a caught throwable and its stack trace to logcat at warning level under the given tag.
 */
package app.crash

import android.util.Log

object CrashReporter {
    fun printException(tag: String, e: Throwable) {
        Log.w(tag, e)
    }
}
