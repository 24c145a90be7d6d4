/*
 * Handles the consent popup's two buttons. Type 0 saves agreement, passes the popup's onAgree,
 * wrapped in an AgreeCallback, to AppConfigUtils.fetchConfig, then dismisses the popup. Any other
 * type saves refusal, finishes the host activity and dismisses the popup.
 */
package com.dream.common.privacy

import android.view.View
import com.dream.baselib.utils.AppConfigUtils

class ButtonClickListener(private val popup: PrivacyXPopup, private val buttonType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.buttonType) {
            0 -> {
                PrivacyHelper.saveAgreementState(true)
                AppConfigUtils.fetchConfig(false, AgreeCallback(this.popup.onAgree, null), 3)
                this.popup.dismiss()
            }
            else -> {
                PrivacyHelper.saveAgreementState(false)
                this.popup.activity.finish()
                this.popup.dismiss()
            }
        }
    }
}
