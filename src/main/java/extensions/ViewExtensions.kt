/*
 * Basic View helpers: visibility setters with hide and show aliases, click wrappers, and a
 * debounced singleClick.
 */
package extensions

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() = gone()

fun View.show() = visible()

fun View.setClickListener(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View._setOnClickListener(action: (View) -> Unit) = setClickListener(action)

/** Runs [action] for a tap, ignoring further taps within [intervalMs] of the last one handled. */
fun View.singleClick(intervalMs: Long = 500L, action: (View) -> Unit) {
    // Starting at minus the interval lets the first tap through, since elapsedRealtime is never
    // negative. Each call gets its own last, so setting the listener again resets the window.
    var last = -intervalMs
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last >= intervalMs) {
            last = now
            action(it)
        }
    }
}
