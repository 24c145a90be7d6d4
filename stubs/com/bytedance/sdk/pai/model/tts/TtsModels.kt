// Stand-in for the closed PAI SDK: the TTS models and the posted tasks that its connections use.
package com.bytedance.sdk.pai.model.tts

import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisRequest
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisResponse
import com.bytedance.sdk.pai.idl.rpc.AiApiService
import com.google.gson.annotations.SerializedName
import java.util.function.BiConsumer

class PAITTSMessage(private val type: TTSMegType, private val message: String?) {
    enum class TTSMegType { MESSAGE, STREAM_FINISH }

    fun getType(): TTSMegType = type

    fun getMessage(): String? = message
}

enum class PAITTSSpeechEvent { TTS_RESPONSE, TTS_SENTENCE_START, TTS_SENTENCE_END }

/** A piece of speech: Base64 audio and its length in milliseconds. */
class PAITTSSpeechModel {
    @SerializedName("binary_data_base64")
    private var speechData: String = ""

    @SerializedName("duration")
    var speechDuration: Long = 0

    fun getSpeechData(): String = speechData

    fun setSpeechData(data: String?) {
        speechData = data.orEmpty()
    }
}

/** The RPC calls of the direct TTS connection: 0 is voice synthesis. */
class RpcCallFactory(private val call: Int) : BiConsumer<VoiceSynthesisRequest, RpcCallback<VoiceSynthesisResponse>> {
    override fun accept(request: VoiceSynthesisRequest, callback: RpcCallback<VoiceSynthesisResponse>) {
        when (call) {
            else -> AiApiService.voiceSynthesisAsync(request, callback)
        }
    }
}

/** Posted task of the stream output connection: 2 is the abnormal end after a bad frame. */
class ConnectionCallbackDispatcher(private val connection: StreamOutputTTSConnection, private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            else -> StreamOutputTTSConnection.notifyAbnormalEndOf(connection)
        }
    }
}
