/*
 * Subclasses implement check, and callers must cast its Any result themselves.
 */
package app.dispatch

import android.content.Context

/** A check that a context passes or fails; the answer is a Boolean. */
abstract class AlipayOrderParams {
    abstract fun check(context: Context): Any
}
