/*
 * Top-level logging helpers. The extensions on Any tag each line with the receiver's simple class
 * name, so a call inside ChatItemListener is tagged "ChatItemListener".
 */
package logging

import android.util.Log

/** Logs [message] at info level, tagged with the receiver's class name. */
fun Any.logI(message: String) {
    Log.i(javaClass.simpleName, message)
}

/** Logs [message] at error level, tagged with the receiver's class name. */
fun Any.logError(message: String) {
    Log.e(javaClass.simpleName, message)
}

/** Logs [message] at debug level under [tag]. */
fun logTagged(tag: String, message: String) {
    Log.d(tag, message)
}
