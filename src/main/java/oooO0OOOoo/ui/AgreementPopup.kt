/*
 * Centered popup that asks the user to accept the terms before logging in. It turns the owning
 * LoginActivity's prompt text into spans, one PolicySpan per bracketed title it finds. Confirm
 * ticks that activity's agreement checkbox and closes the popup without retrying the login, so the
 * user taps the login button again.
 */
package oooO0OOOoo.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.garlenor.R
import com.lxj.xpopup.core.CenterPopupView

class AgreementPopup(private val activity: LoginActivity) : CenterPopupView(activity) {

    companion object { const val DEFAULT_FLAG = 0 }

    public override fun getImplLayoutId(): Int = R.layout.popup_agreement

    public override fun onCreate() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            activity.binding.cbAgreement.isChecked = true
            dismiss()
        }

        val tvAgreement = findViewById<TextView>(R.id.tv_agreement_content)
        val text = activity.agreementText
        val spannable = SpannableString(text)
        // indexOf returns -1 when the title is missing, so its span is skipped. The length 6
        // covers the four title characters plus both brackets.
        val spB = text.indexOf("《隐私政策》", DEFAULT_FLAG)
        if (spB >= DEFAULT_FLAG) spannable.setSpan(PolicySpan(activity, DEFAULT_FLAG), spB, spB + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val sbU = text.indexOf("《用户协议》", DEFAULT_FLAG)
        if (sbU >= DEFAULT_FLAG) spannable.setSpan(PolicySpan(activity, 1), sbU, sbU + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvAgreement.text = spannable
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        findViewById<View>(R.id.view_bottom_divider).visibility = GONE
    }

}
