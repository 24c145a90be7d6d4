/*
 * Centre popup showing pop_put_info; its only button dismisses it, and it takes no callbacks.
 */
package com.evvidex.aiwdzs.pop

import android.content.Context
import android.view.View
import com.evvidex.aiwdzs.R
import com.lxj.xpopup.core.CenterPopupView

/** The Mine tab's "put" row: how to reach the team for placement and cooperation; the button closes it. */
class PutInfoPop(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_put_info

    override fun onCreate() {
        // Dismissing is the whole action; confirm triggers nothing else.
        findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
