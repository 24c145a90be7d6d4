// Stand-in for the speech engines behind the PAI SDK's services: text becomes 16-bit mono PCM
// with one tone per character (its pitch from the character, 60 ms at speed 1, silence for
// spaces and punctuation), and recognition describes the audio it gets (length and loudness).
package com.bytedance.sdk.pai.proguard.core

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.sqrt

object SpeechSynth {
    const val SAMPLE_RATE = 16000

    fun synthesize(text: String, speedRatio: Float = 1f, sampleRate: Int = SAMPLE_RATE): ByteArray {
        val perChar = (sampleRate * 0.06f / speedRatio.coerceIn(0.2f, 5f)).toInt()
        val out = ByteBuffer.allocate(text.length * perChar * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (c in text) {
            val freq = 200.0 + (c.code % 40) * 20
            val voiced = c.isLetterOrDigit()
            for (i in 0 until perChar) {
                val v = if (voiced) sin(2 * PI * freq * i / sampleRate) * 8000 else 0.0
                out.putShort(v.toInt().toShort())
            }
        }
        return out.array()
    }

    fun durationMs(pcm: ByteArray, sampleRate: Int = SAMPLE_RATE): Long = pcm.size / 2 * 1000L / sampleRate

    /** "<n> ms of speech" or "<n> ms of silence", by the audio's loudness. */
    fun describe(pcm: ByteArray, sampleRate: Int = SAMPLE_RATE): String {
        val samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        var sum = 0.0
        val n = samples.remaining()
        for (i in 0 until n) sum += samples[i].toDouble() * samples[i]
        val rms = if (n == 0) 0.0 else sqrt(sum / n)
        return "${durationMs(pcm, sampleRate)} ms of " + if (rms > 500) "speech" else "silence"
    }
}
