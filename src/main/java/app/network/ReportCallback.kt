/*
 * Receives the report RPC's outcome and only logs it under the tag TrackUtil: ret and msg on
 * success, the error code and message on failure. Nothing is retried or rethrown.
 */
package app.network

import android.util.Log
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.pai.idl.model.ActionReportResponse

/** Logs how the bid-ad action report ("ai_dsp_report") ended. */
class ReportCallback : RpcCallback<ActionReportResponse> {
    override fun onSuccess(response: ActionReportResponse) {
        Log.i("TrackUtil", "ai_dsp_report: ${response.ret} ${response.msg}")
    }

    override fun onFailure(e: RpcException) {
        Log.w("TrackUtil", "ai_dsp_report failed: ${e.code} ${e.message}")
    }
}
