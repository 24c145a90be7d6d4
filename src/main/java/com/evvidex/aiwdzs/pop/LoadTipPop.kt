/*
 * Centre popup that only shows pop_load_tip; it is open so subclasses can add to it.
 */
package com.evvidex.aiwdzs.pop

import android.content.Context
import com.evvidex.aiwdzs.R
import com.lxj.xpopup.core.CenterPopupView

/** Loading tip shown while an AI request runs. */
open class LoadTipPop(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_load_tip
}

/**
 * LoadTipsPop is the same type under a second name.
 */
typealias LoadTipsPop = LoadTipPop
