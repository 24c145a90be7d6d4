// Stand-in for XPopup's builder (com.lxj.xpopup, served only by JitPack) under the name that the
// app's files use: it collects the popup settings that a popup view is then given.
package app.device.identity

import android.content.Context
import com.lxj.xpopup.core.PopupInfo

class AppHelper(val context: Context) {
    val planCallback = PopupInfo()
    val popupConfig get() = planCallback
    val callback get() = planCallback
    val popupInfo get() = planCallback

    /** Whether the back key closes the popup. */
    fun setDebugFlag(value: Boolean) = apply { planCallback.dismissOnBackPressed = value }

    /** Whether a tap outside closes the popup. */
    fun setEnabledFlag(value: Boolean) = apply { planCallback.dismissOnTouchOutside = value }

    fun dismissOnBackPressed(value: Boolean) = setDebugFlag(value)

    fun dismissOnTouchOutside(value: Boolean) = setEnabledFlag(value)
}
