/*
 * Centre popup over pop_del_message with cancel and confirm buttons; both hand their click to
 * DelMessagePopListener, which gets the popup and a type.
 */
package com.evvidex.aiwdzs.pop

import android.content.Context
import android.view.View
import com.evvidex.aiwdzs.R
import com.lxj.xpopup.core.CenterPopupView
import ui.popup.DelMessagePopListener

/** Asks before the chat's messages are deleted; [onConfirm] runs when the user confirms. */
class DelMessagePop(context: Context, val onConfirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_del_message

    /**
     * XPopup calls onCreate after inflating the layout from getImplLayoutId, so both findViewById
     * lookups find their buttons here.
     */
    override fun onCreate() {
        findViewById<View>(R.id.tv_cancel).setOnClickListener(DelMessagePopListener(this, DelMessagePopListener.TYPE_CANCEL))
        findViewById<View>(R.id.tv_confirm).setOnClickListener(DelMessagePopListener(this, 1))
    }
}
