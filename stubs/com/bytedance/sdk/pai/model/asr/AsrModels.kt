// Stand-in for the closed PAI SDK: the ASR models (config, audio piece, recognition result).
package com.bytedance.sdk.pai.model.asr

import com.bytedance.sdk.pai.model.RetryConfig
import com.google.gson.annotations.SerializedName

/** Audio format of the session; sent to the server as the config event. */
class PAIASRConfig @JvmOverloads constructor(
    @SerializedName("format") val format: String = "pcm",
    @SerializedName("sample_rate") val sampleRate: Int = 16000,
    @SerializedName("channel") val channel: Int = 1,
    @SerializedName("bits") val bits: Int = 16,
    @Transient private val retryConfig: RetryConfig? = null
) {
    fun getRetryConfig(): RetryConfig? = retryConfig
}

/** A piece of audio (16-bit PCM unless the config says otherwise). */
class PAIASRMessage(@JvmField val data: ByteArray) {
    @JvmField var isFinal: Boolean = false
}

/** One recognition result; a negative sequence marks the last. */
class PAIAsrResponse(
    @SerializedName("sequence") private val sequence: Int = 0,
    @SerializedName("text") val text: String? = null
) {
    fun getSequence(): Int = sequence
}
