package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.GlideUtils.Companion.logStackTrace
import com.dream.baselib.base.BaseActivity
import com.dream.senalib.advanced_popup.CenterConfirmPopup

/** Static helpers called under their outlined names. */
object oOOoou15foOOooucb5u15f_2 {
    /** The user agreement page (GlideUtils.startModelZeroActivity: model 0). */
    @JvmStatic
    fun `O0o00ŬO0o00̹Ŭ`(context: Context) = GlideUtils.startModelZeroActivity(context)

    /** The privacy policy page (GlideUtils.startModelOneActivity: model 1). */
    @JvmStatic
    fun `O0o0oůO0o0oͻů`(context: Context) = GlideUtils.startModelOneActivity(context)

    /** Renders the throwable's stack trace and drops it (GlideUtils.logStackTrace); never throws. */
    @JvmStatic
    fun `oOoOŞoOoO๓Ş`(throwable: Throwable) = throwable.logStackTrace()

    /** The SDK's "[tag][message]" log line, formatted only while its switch is on (GlideUtils.formatTestLog). */
    @JvmStatic
    fun `oOoooĚoOoooюĚ`(tag: String?, message: String?) = GlideUtils.formatTestLog(tag, message)

    /** Shows the popup lifted above the navigation bar (GlideUtils.adjustPopupForNavigationBar). */
    @JvmStatic
    fun `O0oOOŲO0oOOࢲŲ`(popup: CenterConfirmPopup, activity: BaseActivity<*>) =
        GlideUtils.adjustPopupForNavigationBar(popup, activity)
}
