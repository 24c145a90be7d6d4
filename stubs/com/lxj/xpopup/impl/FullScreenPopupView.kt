// Stand-in for XPopup's full-screen popup (com.lxj.xpopup, served only by JitPack).
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override fun getImplLayoutId(): Int = 0
}
