/*
 * Sends the user's feedback from one button. The click checks the trimmed text, builds a complaint
 * request and submits it in a coroutine. Only a successful submit finishes the screen.
 */
package com.dream.common.ui.activity

import androidx.lifecycle.lifecycleScope
import app.api.ComplaintApi
import app.diagnostics.DiagnosticUtils
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityContactUsBinding
import kotlinx.coroutines.launch
import oooO0OOOoo.data.ComplaintRequest

/** Feedback: the text and a contact phone go to the backend's complaint endpoint as type "意见反馈". */
class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {
    override fun initListener() {
        binding.btnSubmit.setOnClickListener {
            val feedback = binding.etFeedback.text.toString().trim()
            // Blank or whitespace-only feedback stops here with a toast. The phone field is never
            // checked and may be empty.
            if (feedback.isEmpty()) {
                DiagnosticUtils.showToast(this, 0, "请输入反馈内容")
                return@setOnClickListener
            }
            // The current time in epoch milliseconds goes in as a string.
            val request = ComplaintRequest(0.0, "意见反馈", feedback, binding.etPhone.text.toString().trim(),
                System.currentTimeMillis().toString(), "")
            // The coroutine runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed. A failed submit keeps the screen open for another try.
            lifecycleScope.launch {
                if (ComplaintApi.submitComplaint(request)) {
                    DiagnosticUtils.showToast(this@ContactUsActivity, 0, "提交成功，感谢您的反馈")
                    finish()
                } else {
                    DiagnosticUtils.showToast(this@ContactUsActivity, 0, "提交失败，请稍后重试")
                }
            }
        }
    }
}
