// Stand-in for the closed PAI SDK's IDL models of the config call.
package com.bytedance.sdk.pai.idl.model

class AiConfigRequest

class AiConfigData(var appConfig: Map<String, String>? = null)

class AiConfigResponse(var ret: Long = 0, var msg: String? = null, var data: AiConfigData? = null)
