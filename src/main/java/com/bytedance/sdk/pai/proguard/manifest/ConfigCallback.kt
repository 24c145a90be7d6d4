/*
 * Handles the AI config RPC result. A response with ret 0 and non-null data is turned into JSON,
 * stored and set on BootSettings before the listener gets onSuccess. Every other outcome goes to
 * onFailure.
 */
package com.bytedance.sdk.pai.proguard.manifest

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.pai.idl.model.AiConfigResponse
import com.google.gson.Gson

class ConfigCallback(private val listener: ConfigListener?) :
    RpcCallback<AiConfigResponse> {

    override fun onSuccess(data: AiConfigResponse) {
        handleResponse(data)
    }

    override fun onFailure(error: RpcException) {
        listener?.onFailure(error.code, error.message.orEmpty())
    }

    private fun handleResponse(resp: AiConfigResponse) {
        // Only ret 0 counts as success; for example, ret 5 leads to onFailure(5, msg) below.
        val config = if (resp.ret == 0L) resp else null
        if (config != null) {
            // A ret of 0 with null data reports code -1.
            config.data?.let { cfg ->
                val jsonString = Gson().toJson(cfg)
                BootSettings.saveToStorage(jsonString)
                BootSettings.setConfig(cfg)
                BootSettings.setRawJson(jsonString)
                listener?.onSuccess()
            } ?: listener?.onFailure(-1, "data is null")
        } else {
            resp.let { r ->
                listener?.onFailure(r.ret.toInt(), r.msg.orEmpty())
            }
        }
    }
}
