/*
 * Complaint form: the getters read the inputs afresh on each access and the submit listener checks
 * them. Only a valid form launches ComplaintSubmitCoroutine on the activity's lifecycle, with this
 * activity as its source of the fields.
 */
package oooO0OOOoo.ui

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.diagnostics.DiagnosticUtils
import app.garlenor.databinding.ActivityComplaintsBinding
import com.dream.baselib.base.BaseActivity
import com.manager.PayManager
import ext.setOnClick
import kotlinx.coroutines.launch

/** A complaint about a payment: the amount and what happened go to the server (ComplaintSubmitCoroutine). */
class ComplaintsActivity : BaseActivity<ActivityComplaintsBinding>() {
    override val rootLayout: ViewGroup
        get() = binding.main

    /**
     * Trimmed text that must parse as a Double: "12.5" passes, while "" or "abc" is refused at
     * submit.
     */
    val amount: String get() = binding.etAmount.text.toString().trim()
    val complaintType: String get() = binding.tvComplaintType.text.toString()
    /**
     * Trimmed, so content made only of spaces counts as empty and is refused.
     */
    val complaintContent: String get() = binding.etDetail.text.toString().trim()
    /**
     * Null when no user info is saved, so a complaint can carry no contact info.
     */
    val contactInfo: String? get() = PayManager.getSavedUserInfo()?.username
    /** The screen has no order field: the server files the complaint under the user. */
    val orderId: String? = null

    override fun initListener() {
        binding.btnSubmit.setOnClick {
            // Checks run in order, so a form with both fields wrong shows only the amount toast.
            when {
                amount.toDoubleOrNull() == null -> DiagnosticUtils.showToast("请输入支付金额")
                complaintContent.isEmpty() -> DiagnosticUtils.showToast("请填写投诉内容")
                else -> lifecycleScope.launch(block = ComplaintSubmitCoroutine(this))
            }
        }
    }
}
