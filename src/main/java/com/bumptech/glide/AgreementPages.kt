package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dream.common.privacy.PrivacyHelper
import com.dream.common.ui.activity.WebActivity

/** Opens the user agreement or the privacy policy at the URL that the app config gives. */
object AgreementPages {
    @JvmStatic
    fun openUserAgreement(context: Context) = open(context, PrivacyHelper.policyLinks?.userAgreement, "用户协议")

    @JvmStatic
    fun openPrivacyPolicy(context: Context) = open(context, PrivacyHelper.policyLinks?.privacyPolicy, "隐私政策")

    private fun open(context: Context, url: String?, title: String) {
        val intent = Intent(context, WebActivity::class.java).putExtra("url", url ?: "").putExtra("title", title)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
