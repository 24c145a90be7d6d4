/*
 * Exercises the SDK's ASR connection and three kinds of TTS connection against a MockWebServer
 * that upgrades to a PAISpeechServer WebSocket. setUp starts the SDK and points AppInfo2.host at
 * the mock server; tearDown shuts the server down and clears the host. Listeners append text
 * entries to events from the main looper, and runToEnd pumps that looper until an end or error
 * entry appears. Expected audio sizes come from SpeechSynth.synthesize at the same speed ratio,
 * and server.received lists, in order, the message kinds the server got.
 */
package com.bytedance.sdk.pai

import android.util.Base64
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig
import com.bytedance.sdk.pai.model.PAIAudioEncoding
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.WSEndStatus
import com.bytedance.sdk.pai.model.asr.PAIASRConfig
import com.bytedance.sdk.pai.model.asr.PAIASRMessage
import com.bytedance.sdk.pai.model.asr.PAIAsrResponse
import com.bytedance.sdk.pai.model.tts.DirectIOTTSConfig
import com.bytedance.sdk.pai.model.tts.PAITTSMessage
import com.bytedance.sdk.pai.model.tts.PAITTSMessage.TTSMegType
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechEvent
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechModel
import com.bytedance.sdk.pai.model.tts.StreamIOTTSConfig
import com.bytedance.sdk.pai.model.tts.StreamOutputTTSConfig
import com.bytedance.sdk.pai.model.tts.widget.PAIAudioPlayerManager
import com.bytedance.sdk.pai.model.tts.widget.PcmStreamPlayer
import com.bytedance.sdk.pai.proguard.core.SpeechSynth
import com.bytedance.sdk.pai.proguard.socket.AppInfo2
import com.bytedance.sdk.pai.server.PAISpeechServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PaiSpeechTest {
    /**
     * JUnit makes a new instance per test, so each test has its own server and its own events
     * list.
     */
    private val web = MockWebServer()
    private val events = mutableListOf<String>()
    /**
     * The same unlock model, built from "free", is passed to every connection.
     */
    private val free = PAIUnlockModel.Builder("free").build()

    @Before
    fun setUp() {
        PaiTestSupport.startSdk()
        web.start()
        // The trailing slash is trimmed so that paths joined onto the host do not get a double
        // slash.
        AppInfo2.host = web.url("").toString().trimEnd('/')
    }

    @After
    fun tearDown() {
        web.shutdown()
        AppInfo2.host = ""
    }

    /**
     * Enqueues exactly one upgrade response, so each call serves one connection. The salt and log
     * id travel as headers, and the log id later shows up as onStart's requestId.
     */
    private fun serve(kind: PAISpeechServer.Kind) = PAISpeechServer(kind).also {
        web.enqueue(MockResponse().withWebSocketUpgrade(it).setHeader("X-Salt", it.salt).setHeader("X-Tt-Logid", it.logId))
    }

    /** Runs the main looper (where the listeners are called) until an end or error arrives. */
    private fun runToEnd() {
        // Ten seconds of wall time at most. It does not fail by itself; the event assertions that
        // follow catch a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (events.none { it.startsWith("end") || it.startsWith("error") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private val ttsListener = object : IPAITTSCompletionsListener {
        override fun onStart(others: PAIOthers?) { events += "start ${others?.requestId}" }
        override fun onMessage(event: PAITTSSpeechEvent?, model: PAITTSSpeechModel?) {
            // Records the event with the byte count of the decoded speech data, or null when no
            // model came with it.
            events += "$event ${model?.let { Base64.decode(it.getSpeechData(), Base64.DEFAULT).size }}"
        }
        override fun onEnd(status: WSEndStatus?) { events += "end ${status?.statusCode}" }
        override fun onError(error: PAIError?) { events += "error ${error?.code}" }
    }

    /**
     * All messages are sent before any looper time passes, so the connection must queue them until
     * the socket is open.
     */
    private fun tts(config: IPAITTSConfig, vararg messages: PAITTSMessage) {
        val connection = PAISdk.service().createTTSConnection(free, config, ttsListener)
        messages.forEach { connection.sendTTSMessage(it) }
        runToEnd()
    }

    /**
     * Byte length of the audio synthesized for text at the given speed ratio, used as the expected
     * response size.
     */
    private fun pcmBytes(text: String, ratio: Float = 1f) = SpeechSynth.synthesize(text, ratio).size

    @Test
    fun asrSessionTranscribesEachPieceUntilTheLast() {
        val server = serve(PAISpeechServer.Kind.ASR)
        val connection = PAISdk.service().createASRConnection(free, PAIASRConfig(), object : IPAIAsrListener {
            override fun onStart(others: PAIOthers) { events += "start ${others.requestId}" }
            override fun onMessage(response: PAIAsrResponse) { events += "${response.getSequence()} ${response.text}" }
            override fun onEnd(status: WSEndStatus) { events += "end ${status.statusCode}" }
            override fun onError(error: PAIError) { events += "error ${error.code}" }
        })
        // The spoken piece is sent with true and the 3200 zero bytes with false. The server echoes
        // a sequence and a description per piece, and the final piece comes back with sequence -2.
        connection.sendASRMessage(PAIASRMessage(SpeechSynth.synthesize("hello")), true)
        connection.sendASRMessage(PAIASRMessage(ByteArray(3200)), false)
        runToEnd()
        // onStart carries the server's log id, and the session ends with status 10000 after the
        // last piece.
        assertEquals(listOf("start ${server.logId}", "1 300 ms of speech", "-2 100 ms of silence", "end 10000"), events)
        assertEquals(listOf(-1, 1, 200, 200), server.received)
    }

    @Test
    fun streamInOutTtsSpeaksEachTextAndPlaysIt() {
        val server = serve(PAISpeechServer.Kind.STREAM_IO_TTS)
        val config = StreamIOTTSConfig.Builder().encoding(PAIAudioEncoding.PCM).voiceType("v1").speedRatio(2f)
            .autoPlay(true).build()
        // STREAM_FINISH with null text closes the input after the one sentence.
        tts(config, PAITTSMessage(TTSMegType.MESSAGE, "你好。"), PAITTSMessage(TTSMegType.STREAM_FINISH, null))
        val bytes = pcmBytes("你好。", 2f)
        // A sentence start, one audio response, and a sentence end come before the close. The
        // expected size is the synthesis of the same text at ratio 2, matching speedRatio(2f).
        assertEquals(listOf("start ${server.logId}", "TTS_SENTENCE_START null", "TTS_RESPONSE $bytes",
            "TTS_SENTENCE_END null", "end 10000"), events)
        assertEquals(listOf(-1, 1, 100, 200, 102), server.received)
        // autoPlay(true) leaves a PcmStreamPlayer as the current player. The 200 ms sleep lets it
        // write, after which the bytes written equal the bytes received.
        val player = PAIAudioPlayerManager.current as PcmStreamPlayer
        Thread.sleep(200)
        assertEquals(bytes.toLong(), player.written)
    }

    @Test
    fun streamOutputTtsSendsOnePiecePerSentence() {
        serve(PAISpeechServer.Kind.STREAM_OUTPUT_TTS)
        // One message holding two sentences, each ended by a full-width stop or exclamation mark.
        tts(StreamOutputTTSConfig.Builder().encoding(PAIAudioEncoding.PCM).build(), PAITTSMessage(TTSMegType.MESSAGE, "第一句。第二句话！"))
        // drop(1) skips the start entry; each sentence arrives as its own audio piece with a null
        // event, then the end.
        assertEquals(listOf("null ${pcmBytes("第一句。")}", "null ${pcmBytes("第二句话！")}", "end 10000"), events.drop(1))
    }

    @Test
    fun directTtsAnswersInOneCall_emptyTextFails() {
        // No upgrade response is enqueued for the direct kind, yet it still answers "ok" with a
        // single audio piece and an end.
        val config = DirectIOTTSConfig.Builder().encoding(PAIAudioEncoding.PCM).speedRatio(1f).build()
        tts(config, PAITTSMessage(TTSMegType.MESSAGE, "ok"))
        assertEquals(listOf("null ${pcmBytes("ok")}", "end 10000"), events.drop(1))
        events.clear()
        // Whitespace-only text ends in error -6 alone, with no start or end entry.
        tts(config, PAITTSMessage(TTSMegType.MESSAGE, " "))
        assertEquals(listOf("error -6"), events)
    }
}
