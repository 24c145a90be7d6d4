/*
 * Shows a centred consent dialog from dialog_agreement. onCreate styles both buttons and turns the
 * two bracketed titles in a fixed text into PolicyLinkSpan links. It then wires the buttons to
 * ButtonClickListener, passing the popup itself so the listeners can reach activity and onAgree.
 */
package com.dream.common.privacy

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import com.dream.common.R
import com.lxj.xpopup.core.CenterPopupView
import viewstyle.ButtonStyler

class PrivacyXPopup(
    val activity: Activity,
    val onAgree: () -> Unit
) : CenterPopupView(activity) {

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    public override fun onCreate() {
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val btnAgree = findViewById<Button>(R.id.btn_agree)
        val btnReject = findViewById<Button>(R.id.btn_reject)

        // Reset backgrounds before applying the rounded style
        btnReject.setBackgroundResource(0)
        ButtonStyler.applyStyle(btnReject, "#F5F5F5", 10f, null)

        btnAgree.setBackgroundResource(0)
        ButtonStyler.applyStyle(btnAgree, "#037FFF", 10f, "#99037FFF")

        val contentText = "您点击同意即表示您已阅读并同意《用户协议》以及《隐私政策》我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺:我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;如果未经您的授权.我们不会使用您的个人信息用于您未授权的其他途径或目的。"

        val spString = android.text.SpannableString(contentText)
        val policyTag = "《隐私政策》"
        // indexOf finds the first match, and each title occurs once in the text. For a 6-character
        // tag found at start s, the span covers [s, s+6). A missing tag gives -1 and leaves that
        // part as plain text.
        val policyStart = contentText.indexOf(policyTag)
        if (policyStart >= 0) {
            spString.setSpan(PolicyLinkSpan(this, 0), policyStart, policyStart + policyTag.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val terms = "《用户协议》"
        val termsStart = contentText.indexOf(terms)
        if (termsStart >= 0) {
            spString.setSpan(PolicyLinkSpan(this, 1), termsStart, termsStart + terms.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvContent.text = spString
        // LinkMovementMethod routes taps on the spans to PolicyLinkSpan.onClick; without it the
        // links would not respond.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        // Type 0 takes ButtonClickListener's agree branch; type 1 falls into its reject branch.
        btnAgree.setOnClickListener(ButtonClickListener(this, 0))
        btnReject.setOnClickListener(ButtonClickListener(this, 1))
    }
}
