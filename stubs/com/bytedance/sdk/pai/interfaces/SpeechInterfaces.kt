// Stand-in for the closed PAI SDK: the speech (ASR and TTS) connection and listener interfaces.
package com.bytedance.sdk.pai.interfaces

import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.WSEndStatus
import com.bytedance.sdk.pai.model.asr.PAIASRMessage
import com.bytedance.sdk.pai.model.asr.PAIAsrResponse
import com.bytedance.sdk.pai.model.tts.PAITTSMessage
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechEvent
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechModel

interface IPAIAsrConnection {
    /** Queues audio; isFinal false marks the last piece. */
    fun sendASRMessage(message: PAIASRMessage?, isFinal: Boolean?)

    fun isValid(): Boolean
}

interface IPAIAsrListener {
    fun onStart(others: PAIOthers)

    fun onMessage(response: PAIAsrResponse)

    fun onEnd(status: WSEndStatus)

    fun onError(error: PAIError)
}

/** Marker of the TTS configs. */
interface IPAITTSConfig

interface IPAITTSConnection {
    fun sendTTSMessage(message: PAITTSMessage?)

    fun isValid(): Boolean

    /** Stops playing what was received. */
    fun shutUp()
}

interface IPAITTSCompletionsListener {
    fun onStart(others: PAIOthers?)

    fun onMessage(event: PAITTSSpeechEvent?, model: PAITTSSpeechModel?)

    fun onEnd(status: WSEndStatus?)

    fun onError(error: PAIError?)
}
