// Stand-in for the closed ai_common bot SDK: a player for audio that arrives in pieces.
package com.alralin.sdk.ai_common.api.model.audio

interface IAIStreamAudioPlayer {
    /** Called once on the main thread when playback ends: true after complete() played all. */
    fun setPlaybackListener(listener: (Boolean) -> Unit)
    fun init()
    fun play()
    fun enqueue(data: ByteArray)
    fun sentenceComplete()
    /** No more audio follows; playback ends once the queue is played. */
    fun complete()
    fun stop()
    fun release()
}
