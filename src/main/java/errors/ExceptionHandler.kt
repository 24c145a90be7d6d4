/*
 * Logs a caught throwable at warn level under a fixed tag.
 */
package errors

import android.util.Log

/** Logs a throwable that a helper caught and goes on. */
object ExceptionHandler {
    @JvmStatic
    fun handle(e: Throwable) {
        Log.w("ExceptionHandler", e)
    }
}
