/*
 * Makes a clickable span for policy text. Type 0 opens the privacy policy and any other type opens
 * the user agreement. Both draw the link in blue without an underline.
 */
package oooO0OOOoo.ui

import android.app.Activity
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dream.common.privacy.PrivacyHelper

class PolicySpan(private val activity: Activity, private val type: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> PrivacyHelper.openPrivacyPolicy(activity)
            else -> PrivacyHelper.openUserAgreement(activity)
        }
    }

    /**
     * Both branches set the same paint, so the type changes only the click target and not the
     * look.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }

            else -> {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }
    }
}
