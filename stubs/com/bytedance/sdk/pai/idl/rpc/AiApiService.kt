// Stand-in for the closed PAI SDK's RPC service (AiApiService) and its server: the calls run
// in-process on a background thread and their answers are computed from the request and from the
// app id and app that RpcInitHelper registered.
package com.bytedance.sdk.pai.idl.rpc

import com.bytedance.idl.api.RpcServiceProxy
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.djx.utils.thread.TTExecutor
import com.bytedance.sdk.djx.utils.thread.TTRunnable
import com.bytedance.sdk.pai.idl.model.ActionReportRequest
import com.bytedance.sdk.pai.idl.model.ActionReportResponse
import com.bytedance.sdk.pai.idl.model.AiConfigData
import com.bytedance.sdk.pai.idl.model.AiConfigRequest
import com.bytedance.sdk.pai.idl.model.AiConfigResponse
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisData
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisRequest
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisResponse
import com.bytedance.sdk.pai.proguard.core.SpeechSynth
import java.util.UUID

object AiApiService {

    @JvmStatic
    fun getApiClass(): Class<*> = AiApiService::class.java

    private fun <T> call(name: String, callback: RpcCallback<T>, answer: (RpcServiceProxy) -> T) {
        TTExecutor.get().executeDefaultTask(object : TTRunnable() {
            override fun run() {
                val proxy = RpcServiceProxy.getInstance()
                proxy.log("rpc $name")
                if (proxy.application == null || proxy.appId.isNullOrEmpty()) {
                    callback.onFailure(RpcException(-1, "rpc service not initialized"))
                    return
                }
                callback.onSuccess(answer(proxy))
            }
        })
    }

    /** The app config: the content producer is the app id, the propagator the app's package. */
    @JvmStatic
    fun aiConfigAsync(request: AiConfigRequest, callback: RpcCallback<AiConfigResponse>) =
        call("ai_config", callback) { proxy ->
            val config = mapOf(
                "producer_id" to proxy.appId!!,
                "propagate_id" to proxy.application!!.packageName
            )
            AiConfigResponse(0, "success", AiConfigData(config))
        }

    /** Speech for request.speedText (see SpeechSynth); ret -6 when there is no text. */
    @JvmStatic
    fun voiceSynthesisAsync(request: VoiceSynthesisRequest, callback: RpcCallback<VoiceSynthesisResponse>) =
        call("voice_synthesis", callback) {
            VoiceSynthesisResponse().apply {
                requestId = UUID.randomUUID().toString()
                val text = request.speedText
                if (text.isNullOrBlank()) {
                    ret = -6
                    msg = "speed_text is empty"
                } else {
                    val pcm = SpeechSynth.synthesize(text, request.speedRatio?.toFloatOrNull() ?: 1f)
                    msg = "success"
                    data = VoiceSynthesisData(android.util.Base64.encodeToString(pcm, android.util.Base64.NO_WRAP), SpeechSynth.durationMs(pcm))
                }
            }
        }

    /** Reports received, oldest first (action and params). */
    @JvmField
    val reportedActions = java.util.concurrent.CopyOnWriteArrayList<Pair<String, String?>>()

    /** Records an app action; ret -6 when the action has no name. */
    @JvmStatic
    fun aiActionReportAsync(request: ActionReportRequest, callback: RpcCallback<ActionReportResponse>) =
        call("ai_action_report", callback) {
            val action = request.action
            if (action.isNullOrEmpty()) {
                ActionReportResponse(-6, "action is empty")
            } else {
                reportedActions.add(action to request.params)
                ActionReportResponse(0, "success")
            }
        }
}
