/*
 * Static entry points, callable from Java without the object instance, that forward to GlideUtils'
 * two page launchers.
 */
package com.bumptech.glide

import android.content.Context

/** Opens the user agreement or the privacy policy (GlideUtils' launchers: model 0 and 1). */
object AgreementPages {
    @JvmStatic
    fun openUserAgreement(context: Context) = GlideUtils.startModelZeroActivity(context)

    @JvmStatic
    fun openPrivacyPolicy(context: Context) = GlideUtils.startModelOneActivity(context)
}
