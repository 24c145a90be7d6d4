/*
 * Closes a resource while swallowing any failure, for cleanup paths.
 */
package app.ad

import java.io.Closeable

object AdLogger {
    /** Closes [closeable], ignoring a null one and any error on closing. */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }
}
