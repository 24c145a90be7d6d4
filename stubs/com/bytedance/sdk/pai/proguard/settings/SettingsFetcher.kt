// Stand-in for the closed PAI SDK: fetches the SDK settings, which are the app config that the
// config service returns.
package com.bytedance.sdk.pai.proguard.settings

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.pai.idl.model.AiConfigRequest
import com.bytedance.sdk.pai.idl.model.AiConfigResponse
import com.bytedance.sdk.pai.idl.rpc.AiApiService
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.proguard.callback.ResultCallback

/** The fetched settings: the app config's key/value pairs. */
class PAIConfigHolder(settings: Map<String, String>) : HashMap<String, String>(settings)

object SettingsFetcher {
    @JvmStatic
    fun request(callback: ResultCallback<PAIConfigHolder>) {
        AiApiService.aiConfigAsync(AiConfigRequest(), object : RpcCallback<AiConfigResponse> {
            override fun onSuccess(data: AiConfigResponse) {
                val config = data.data?.appConfig
                if (data.ret == 0L && config != null) {
                    callback.onSuccess(PAIConfigHolder(config))
                } else {
                    callback.onFailure(PAIError.build(data.ret.toInt(), data.msg), null)
                }
            }

            override fun onFailure(error: RpcException) {
                callback.onFailure(PAIError.build(error.code, error.message), null)
            }
        })
    }
}
