/*
 * Debug lines under the tag AdLogger, prefixed with the owner's simple class name, or with "null"
 * when owner is null.
 */
package logging

import android.util.Log

object AdLogger {
    @JvmStatic
    fun log(owner: Any?, message: String) {
        Log.d("AdLogger", "${owner?.javaClass?.simpleName}: $message")
    }
}
