// Stand-in for XPopup (com.lxj.xpopup, served only by JitPack): the builder calls of this app.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

class XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        /**
         * Never read here, so Back never dismisses, unlike XPopup.
         */
        fun dismissOnBackPressed(value: Boolean): Builder = apply { info.dismissOnBackPressed = value }

        fun dismissOnTouchOutside(value: Boolean): Builder = apply { info.dismissOnTouchOutside = value }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.apply { popupInfo = info }
    }
}
