/*
 * Java-callable static forwarder to GlideUtils.adjustPopupForNavigationBar, returning whatever it
 * returns for the given popup and activity.
 */
package com.bumptech.glide

import com.dream.baselib.base.BaseActivity
import com.dream.senalib.advanced_popup.CenterConfirmPopup

/** Shows a centre popup lifted above the navigation bar (GlideUtils.adjustPopupForNavigationBar). */
object PopupHelper {
    @JvmStatic
    fun adjustPopupForNavigationBar(popup: CenterConfirmPopup, activity: BaseActivity<*>) =
        GlideUtils.adjustPopupForNavigationBar(popup, activity)
}
