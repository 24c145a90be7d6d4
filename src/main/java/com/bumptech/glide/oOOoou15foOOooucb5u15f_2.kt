package com.bumptech.glide

import android.content.Context

/** Static helpers called under their outlined names. */
object oOOoou15foOOooucb5u15f_2 {
    /** The user agreement page (GlideUtils.startModelZeroActivity: model 0). */
    @JvmStatic
    fun `O0o00ŬO0o00̹Ŭ`(context: Context) = AgreementPages.openUserAgreement(context)

    /** The privacy policy page (GlideUtils.startModelOneActivity: model 1). */
    @JvmStatic
    fun `O0o0oůO0o0oͻů`(context: Context) = AgreementPages.openPrivacyPolicy(context)
}
