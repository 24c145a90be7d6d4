package com.bumptech.glide

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.PrintWriter
import java.io.StringWriter

/** Static helpers called under their outlined names. */
object oOOoou15foOOooucb5u15f_2 {
    /** The user agreement page (GlideUtils.startModelZeroActivity: model 0). */
    @JvmStatic
    fun `O0o00ŬO0o00̹Ŭ`(context: Context) = AgreementPages.openUserAgreement(context)

    /** The privacy policy page (GlideUtils.startModelOneActivity: model 1). */
    @JvmStatic
    fun `O0o0oůO0o0oͻů`(context: Context) = AgreementPages.openPrivacyPolicy(context)

    /** Shows [popup] over [context]. */
    @JvmStatic
    fun `O0oOOŲO0oOOࢲŲ`(popup: BasePopupView, context: Context) {
        XPopup.Builder(context).asCustom(popup).show()
    }

    /** Renders the throwable's stack trace and drops it (GlideUtils.logStackTrace's body); never throws. */
    @JvmStatic
    fun `oOoOŞoOoO๓Ş`(throwable: Throwable) {
        try {
            throwable.printStackTrace(PrintWriter(StringWriter()))
        } catch (unused: Throwable) {
        }
    }
}
