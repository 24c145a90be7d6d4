/*
 * A debounced click listener for a View.
 */
package ext

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second tap within [interval] ms. */
fun View.setOnSingleClick(interval: Long = 500, action: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // The first tap always fires. With interval 500, taps at 1000, 1300 and 1600 ms run at
        // 1000 and 1600, since an ignored tap leaves last unchanged.
        if (last.let { it == null || now - it >= interval }) {
            last = now
            action(it)
        }
    }
}
