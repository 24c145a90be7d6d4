package ui

import android.view.View
import extensions.singleClick

/** Runs [action] on a click, ignoring repeats within half a second. */
fun View.click(action: (View) -> Any?) = singleClick { action(it) }
