package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.GlideUtils.Companion.logStackTrace
import com.dream.baselib.base.BaseActivity
import com.dream.senalib.advanced_popup.CenterConfirmPopup

/** Static helpers called under their outlined names. */
object GlideHelpers {
    /** The user agreement page (GlideUtils.startModelZeroActivity: model 0). */
    @JvmStatic
    fun openUserAgreement(context: Context) = GlideUtils.startModelZeroActivity(context)

    /** The privacy policy page (GlideUtils.startModelOneActivity: model 1). */
    @JvmStatic
    fun openPrivacyPolicy(context: Context) = GlideUtils.startModelOneActivity(context)

    /** Renders the throwable's stack trace and drops it (GlideUtils.logStackTrace); never throws. */
    @JvmStatic
    fun logStackTrace(throwable: Throwable) = throwable.logStackTrace()

    /** The SDK's "[tag][message]" log line, formatted only while its switch is on (GlideUtils.formatTestLog). */
    @JvmStatic
    fun formatTestLog(tag: String?, message: String?) = GlideUtils.formatTestLog(tag, message)

    /** Shows the popup lifted above the navigation bar (GlideUtils.adjustPopupForNavigationBar). */
    @JvmStatic
    fun showAboveNavigationBar(popup: CenterConfirmPopup, activity: BaseActivity<*>) =
        GlideUtils.adjustPopupForNavigationBar(popup, activity)
}
