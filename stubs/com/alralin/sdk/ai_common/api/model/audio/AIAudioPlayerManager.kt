// Stand-in for the closed ai_common bot SDK: hands out stream players. The player writes 16-bit
// mono PCM (24 kHz) to an AudioTrack on its own thread.
package com.alralin.sdk.ai_common.api.model.audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue

object AIAudioPlayerManager {
    fun getAudioPlayer(encoding: AIAudioEncoding): IAIStreamAudioPlayer = PcmStreamPlayer(24000)

    private class PcmStreamPlayer(private val sampleRate: Int) : IAIStreamAudioPlayer {
        private val queue = LinkedBlockingQueue<ByteArray>()
        private val main = Handler(Looper.getMainLooper())
        private var listener: ((Boolean) -> Unit)? = null
        private var track: AudioTrack? = null
        private var worker: Thread? = null
        @Volatile private var ended = false

        override fun setPlaybackListener(listener: (Boolean) -> Unit) {
            this.listener = listener
        }

        override fun init() {
            val min = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
            track = AudioTrack(
                AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(min, sampleRate), AudioTrack.MODE_STREAM
            )
        }

        override fun play() {
            track?.play()
            worker = Thread({
                try {
                    while (true) {
                        val data = queue.take()
                        if (data === END) break
                        track?.write(data, 0, data.size)
                    }
                    finish(true)
                } catch (e: InterruptedException) {
                    finish(false)
                }
            }, "ai-tts-player").apply { isDaemon = true; start() }
        }

        override fun enqueue(data: ByteArray) {
            if (!ended) queue.offer(data)
        }

        override fun sentenceComplete() {
        }

        override fun complete() {
            queue.offer(END)
        }

        override fun stop() {
            worker?.interrupt()
            track?.stop()
        }

        override fun release() {
            track?.release()
            track = null
        }

        private fun finish(complete: Boolean) {
            if (ended) return
            ended = true
            main.post { listener?.invoke(complete) }
        }
    }

    private val END = ByteArray(0)
}
