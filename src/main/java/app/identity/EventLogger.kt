/*
 * Implementations turn a connected binder into an id; the two-second timeout applies unless
 * overridden.
 */
package app.identity

import android.os.IBinder

/** Reads the id from a bound vendor id service. */
interface EventLogger {
    /** How long to wait for the service to connect. */
    val timeoutSeconds: Int get() = 2

    fun parse(binder: IBinder): Any?
}
