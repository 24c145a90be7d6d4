// Stand-in for the closed PAI SDK's IDL models of the voice synthesis call.
package com.bytedance.sdk.pai.idl.model

class VoiceSynthesisRequest {
    @JvmField var speedText: String? = null
    @JvmField var voiceType: String? = null
    @JvmField var encoding: String? = null
    @JvmField var speedRatio: String? = null
    @JvmField var extra: String? = null
    @JvmField var unlockType: String? = null
    @JvmField var orderId: String? = null
}

class VoiceSynthesisData(@JvmField var binaryDataBase64: String? = null, @JvmField var duration: Long = 0)

class VoiceSynthesisResponse {
    @JvmField var ret: Long = 0
    @JvmField var msg: String? = null
    @JvmField var requestId: String? = null
    @JvmField var subRet: String? = null
    @JvmField var data: VoiceSynthesisData? = null
}
