// Stand-in for XPopup's view helpers (com.lxj.xpopup, served only by JitPack), under the name
// the callers use.
package com.lxj.xpopup.util

import android.view.View

object oOooOu119oOooOu1051u119 {
    /** Shows the view or takes it out of the layout; a missing view is left alone. */
    @JvmStatic
    fun `O0oOoųO0oOoৈų`(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
