/*
 * Builds a complaint request from the complaint page's current fields and submits it when invoked
 * as a coroutine body; a true result shows a success toast and closes the page.
 */
package oooO0OOOoo.ui

import app.api.ComplaintApi
import oooO0OOOoo.data.ComplaintRequest
import app.diagnostics.DiagnosticUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 提交投诉：提交成功后提示并关闭页面
 */
class ComplaintSubmitCoroutine(private val activity: ComplaintsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Arguments are positional: amount, type, content, contact, the current time in
        // milliseconds as text, then order id.
        val request = ComplaintRequest(
            activity.amount.toDouble(),
            activity.complaintType,
            activity.complaintContent,
            activity.contactInfo.toString(),
            System.currentTimeMillis().toString(),
            activity.orderId.toString()
        )
        // On a false result nothing happens, so no toast appears and the page stays open for
        // another try.
        if (ComplaintApi.submitComplaint(request)) {
            DiagnosticUtils.showToast(
                activity,
                0,
                "投诉提交成功,我们会加急处理"
            )
            activity.finish()
        }
    }
}
