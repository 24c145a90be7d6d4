// Stand-in for the closed PAI SDK's IDL models of the config call.
package com.bytedance.sdk.pai.idl.model

class AiConfigRequest

class AiConfigData(var appConfig: Map<String, String>? = null)

class AiConfigResponse(var ret: Long = 0, var msg: String? = null, var data: AiConfigData? = null)

/** An app action to report (action name and its parameters as JSON). */
class ActionReportRequest {
    @JvmField var action: String? = null
    @JvmField var params: String? = null
}

class ActionReportResponse(@JvmField var ret: Long = 0, @JvmField var msg: String? = null)
