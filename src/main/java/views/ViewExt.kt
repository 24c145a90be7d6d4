package views

import android.view.View
import extensions.gone
import extensions.singleClick
import extensions.visible

fun View.show() = visible()

fun View.hide() = gone()

/** Runs [action] for a tap, taps within half a second of the last one handled count once. */
fun View.bindClick(action: (View) -> Unit) = singleClick(action = action)
