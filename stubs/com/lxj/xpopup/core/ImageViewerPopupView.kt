// Stand-in for XPopup's image viewer popup (com.lxj.xpopup, served only by JitPack): the images it
// pages through and the one shown.
package com.lxj.xpopup.core

import android.content.Context

open class ImageViewerPopupView(context: Context) : BasePopupView(context) {
    @JvmField var urls: MutableList<Any?> = ArrayList()
    @JvmField var position = 0

    fun getRealPosition(): Int = position

    override fun getImplLayoutId(): Int = 0
}
