/*
 * Marks a span of the consent text as a link. linkType 0 opens the privacy policy and any other
 * value opens the user agreement, both through PrivacyHelper in the popup's activity.
 */
package com.dream.common.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PolicyLinkSpan(private val popup: PrivacyXPopup, val linkType: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (this.linkType) {
            0 -> PrivacyHelper.openPrivacyPolicy(this.popup.activity)
            else -> PrivacyHelper.openUserAgreement(this.popup.activity)
        }
    }

    /**
     * Both branches draw the link the same way: -16776961 is 0xFF0000FF, opaque blue, and the
     * underline is removed.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (this.linkType) {
            0 -> {
                ds.color = -16776961 // blue
                ds.isUnderlineText = false
            }
            else -> {
                ds.color = -16776961 // blue
                ds.isUnderlineText = false
            }
        }
    }
}
