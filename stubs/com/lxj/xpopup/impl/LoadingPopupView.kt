// Stand-in for XPopup's loading popup (com.lxj.xpopup, served only by JitPack): a spinner with a
// "loading" line, laid over the activity like the other popups of this stand-in.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.R
import com.lxj.xpopup.core.CenterPopupView

open class LoadingPopupView(context: Context, private val bindLayoutId: Int) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = if (bindLayoutId != 0) bindLayoutId else R.layout.xpopup_center_impl_loading
}
