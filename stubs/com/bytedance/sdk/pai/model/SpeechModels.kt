// Stand-in for the closed PAI SDK: the speech models (end status, audio encoding).
package com.bytedance.sdk.pai.model

/** How a speech session ended: 10000 success, 10001 net disconnect, 10002 timeout, 10003 data
 * parse error, 10004 interface restricted. */
class WSEndStatus @JvmOverloads constructor(
    @JvmField val statusCode: Int,
    @JvmField val msg: String = when (statusCode) {
        10000 -> "success"
        10001 -> "net disconnect"
        10002 -> "timeout"
        10003 -> "data parse error"
        10004 -> "interface restricted"
        else -> "unknown"
    }
) {
    override fun toString(): String = "WSEndStatus{statusCode=$statusCode, msg='$msg'}"
}

enum class PAIAudioEncoding(private val value: String) {
    PCM("pcm"), WAV("wav"), MP3("mp3"), OGG_OPUS("ogg_opus");

    fun getValue(): String = value
}
