/*
 * Completes a manifest read: it records the file extension, result code, message and elapsed time
 * on the tracking event and finishes it, then turns the TTCNPA outcome into either an IPAICallback
 * success carrying the parsed info JSON or an error.
 */
package com.bytedance.sdk.pai.proguard.manifest

import android.os.SystemClock
import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIManifestReadResult
import com.bytedance.sdk.pai.proguard.tracking.TrackingAgent
import com.bytedance.ttcnpa.TtCnpaCallback
import com.bytedance.ttcnpa.TtCnpaManifest
import org.json.JSONObject

internal class ManifestReadCallback(
    private val agent: TrackingAgent,
    private val fileName: String,
    private val startTime: Long,
    private val callback: IPAICallback<PAIManifestReadResult>?
) : TtCnpaCallback {
    override fun onResult(code: Int, message: String, manifest: TtCnpaManifest?, info: String?) {
        // Defaults to "" for names without a dot; "a/b.png" gives "png".
        agent.put("file_type", fileName.substringAfterLast('.', ""))
        agent.put("error_code", code)
        agent.put("error_msg", message)
        agent.put("duration", SystemClock.elapsedRealtime() - startTime)
        agent.finish()
        // A zero code with no info is still reported as an error, carrying code 0 and the message.
        if (code != 0 || info == null) {
            callback?.onError(PAIError.build(code, message))
            return
        }
        if (callback != null) {
            val res = PAIManifestReadResult()
            res.errorCode = code
            res.errorMsg = message
            // JSONObject throws JSONException on malformed info, after tracking has already
            // finished.
            res.info = JSONObject(info)
            callback.onSuccess(res, null)
        }
    }
}
