// Stand-in for the closed PAI SDK's audio players: a streaming AudioTrack player for 16 kHz
// mono 16-bit PCM, which is what the speech services send here. Pieces are written in order on
// one background thread; complete() lets them finish and then releases the track.
package com.bytedance.sdk.pai.model.tts.widget

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import com.bytedance.sdk.pai.model.PAIAudioEncoding
import java.util.concurrent.Executors

interface IPAIStreamAudioPlayer {
    fun init()
    fun play()
    fun enqueue(data: ByteArray)
    fun sentenceComplete()
    fun complete()
    fun stop()
    fun release()
}

class PcmStreamPlayer(private val sampleRate: Int = 16000) : IPAIStreamAudioPlayer {
    private val writer = Executors.newSingleThreadExecutor { Thread(it, "pai_audio").apply { isDaemon = true } }
    @Volatile
    private var track: AudioTrack? = null

    /** Bytes written to the track so far. */
    @Volatile
    var written = 0L
        private set

    override fun init() {
        val format = AudioFormat.Builder().setSampleRate(sampleRate)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build()
        val size = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        track = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            .setAudioFormat(format).setBufferSizeInBytes(maxOf(size, 4096))
            .setTransferMode(AudioTrack.MODE_STREAM).build()
    }

    override fun play() {
        track?.play()
    }

    override fun enqueue(data: ByteArray) {
        writer.execute {
            track?.let { written += it.write(data, 0, data.size).coerceAtLeast(0) }
        }
    }

    override fun sentenceComplete() {}

    override fun complete() {
        writer.execute { release() }
    }

    override fun stop() {
        track?.takeIf { it.state == AudioTrack.STATE_INITIALIZED }?.stop()
    }

    override fun release() {
        stop()
        track?.release()
        track = null
    }
}

object PAIAudioPlayerManager {
    /** The last player handed out (the one that plays now). */
    @Volatile
    var current: IPAIStreamAudioPlayer? = null
        private set

    fun getAudioPlayer(encoding: PAIAudioEncoding?): IPAIStreamAudioPlayer = PcmStreamPlayer().also { current = it }
}
