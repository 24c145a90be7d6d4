/*
 * One entry point for tab-screen click listeners, delegating to the singleClick extension.
 */
package com.evvidex.aiwdzs.fragment

import android.view.View
import extensions.singleClick

/** Click handling of the tab screens: repeated taps within half a second count once. */
object ClickUtils {
    fun setOnClick(view: View, action: (View) -> Unit) = view.singleClick(action = action)
}
