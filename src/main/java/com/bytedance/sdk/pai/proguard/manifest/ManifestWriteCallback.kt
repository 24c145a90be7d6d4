/*
 * Completes a manifest write: it logs the extension, code, message and elapsed time to the
 * tracking event and finishes it, then reports to the caller, where code 0 becomes a
 * PAIManifestWriteResult pointing at the written file and any other code becomes an error.
 */
package com.bytedance.sdk.pai.proguard.manifest

import android.os.SystemClock
import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIManifestWriteResult
import com.bytedance.sdk.pai.proguard.tracking.TrackingAgent
import com.bytedance.ttcnpa.TtCnpaCallback
import com.bytedance.ttcnpa.TtCnpaManifest

internal class ManifestWriteCallback(
    private val agent: TrackingAgent,
    private val fileName: String,
    private val startTime: Long,
    private val callback: IPAICallback<PAIManifestWriteResult>?
) : TtCnpaCallback {
    override fun onResult(code: Int, message: String, manifest: TtCnpaManifest?, info: String?) {
        // fileName is the write target path, so this is the output file's extension.
        agent.put("file_type", fileName.substringAfterLast('.', ""))
        agent.put("error_code", code)
        agent.put("error_msg", message)
        agent.put("duration", SystemClock.elapsedRealtime() - startTime)
        agent.finish()
        if (code == 0) {
            if (callback != null) {
                val res = PAIManifestWriteResult()
                res.errorCode = code
                res.errorMsg = message
                // Unlike reads, success needs no info string; the result carries the output path
                // instead.
                res.localPath = fileName
                callback.onSuccess(res, null)
            }
        } else {
            callback?.onError(PAIError.build(code, message))
        }
    }
}
