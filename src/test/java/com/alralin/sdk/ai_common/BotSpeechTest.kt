/*
 * Runs the speech SDK against a speech server started fresh for each test, after the SDK is
 * initialised with a fixed network config. The tests cover four things: init keeps the config and
 * the token store persists a JWT; queued text plays to a complete end; recognition streams audio
 * and either gets a transcript or, on cancel, an empty final result; a TTS connection to a closed
 * port retries and then fails. Callbacks arrive through the main looper, so every wait drains it
 * in a loop until the callbacks expected have come.
 */
package com.alralin.sdk.ai_common

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alralin.sdk.ai_common.api.AISdkManager
import com.alralin.sdk.ai_common.api.INetConfig
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.BotTTSConfig
import com.alralin.sdk.ai_common.api.model.RetryConfig
import com.alralin.sdk.ai_common.server.SpeechStandInServer
import com.bytedance.sdk.commonsdk.biz.proguard.ai.auth.TokenStore
import com.bytedance.sdk.commonsdk.biz.proguard.ai.connection.BotTTSConnection
import com.bytedance.sdk.commonsdk.biz.proguard.ai.connection.BotTTSListener
import com.bytedance.sdk.commonsdk.biz.proguard.ai.connection.BotTtsMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.connection.SpeechEvent
import com.bytedance.sdk.commonsdk.biz.proguard.ai.connection.TtsManager
import com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch.AsrCallback
import com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch.AsrResult
import com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch.AudioChunk
import com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch.BotAsrConnection
import com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch.SpeechRequest
import com.bytedance.sdk.commonsdk.biz.proguard.ai.tts.TtsEndStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BotSpeechTest {
    private lateinit var server: SpeechStandInServer

    /**
     * The SDK must keep this exact object, which the first test checks by identity.
     */
    private val netConfig = object : INetConfig {
        override fun getCommonParams() = mapOf("app_id" to "test-app")
        override fun getWSCommonParams() = mapOf("device_id" to "d1")
    }

    @Before
    fun setUp() {
        // The server is started and ready before the SDK is initialised, and stopped with a
        // one-second grace after each test.
        server = SpeechStandInServer().startAndWait()
        AISdkManager.getInstance().init(ApplicationProvider.getApplicationContext(), netConfig)
    }

    @After
    fun tearDown() {
        server.stop(1000)
    }

    /**
     * Drains the main looper where the callbacks are delivered, and sleeps 10 ms so socket threads
     * can move. It gives up after 15 s, then asserts done() once more so a timeout fails with the
     * given label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    @Test
    fun sdkInitKeepsConfigAndTokenStorePersistsJwt() {
        assertSame(netConfig, AISdkManager.getInstance().netConfig)
        TokenStore().saveToken("jwt-1", 1234L)
        // A second TokenStore reads back the token and expiry the first saved, so the values
        // outlive the instance that wrote them.
        val reread = TokenStore()
        assertEquals("jwt-1", reread.token)
        assertEquals(1234L, reread.expireTime)
    }

    @Test
    fun ttsManagerPlaysTextSpokenByServer() {
        val ends = mutableListOf<Boolean>()
        val tts = TtsManager.instance
        // The callback is queued ahead of the text. The session must end once, with isComplete
        // true, and leave the manager not playing.
        tts.queueMessage(object : TtsManager.Callback2 {
            override fun onPlaybackEnd(isComplete: Boolean) {
                ends += isComplete
            }
        })
        // hasMore(false) marks this as the last text, so the session can end after speaking it.
        tts.queueMessage(BotTtsMessage.Builder().message("你好[image]").hasMore(false).build())
        waitFor("tts session ends") { ends.isNotEmpty() }
        assertEquals(listOf(true), ends)
        assertTrue(!tts.isPlaying)
    }

    @Test
    fun asrConnectionStreamsAudioAndGetsTranscript() {
        val results = mutableListOf<String>()
        val statuses = mutableListOf<Int>()
        val errors = mutableListOf<AIError>()
        var requestId: String? = null
        val asr = BotAsrConnection(SpeechRequest.Builder().build(), object : AsrCallback {
            override fun onResult(result: AsrResult) {
                // Only results still marked hasMore are kept. results.last() is therefore the last
                // of these, which must be the server's "0.20s, peak 8000" for the two tones sent.
                if (result.hasMore) results += result.text
            }
            override fun onError(error: AIError) {
                errors += error
            }
            override fun onOthers(others: AIOthers) {
                requestId = others.requestId
            }
            override fun onStatus(status: TtsEndStatus) {
                statuses += status.statusCode
            }
        })
        asr.sendAudio(AudioChunk.AudioChunkBuilder().setData(SpeechStandInServer.tone('a')).setLast(true).build())
        asr.sendAudio(AudioChunk.AudioChunkBuilder().setData(SpeechStandInServer.tone('b')).setLast(false).build())
        // Waiting on either list lets a failed session end the wait, and the errors check below
        // then shows what went wrong.
        waitFor("asr session ends") { statuses.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(emptyList<AIError>(), errors)
        assertEquals(listOf(10000), statuses)
        assertTrue(requestId!!.isNotEmpty())
        assertEquals("0.20s, peak 8000", results.last())
    }

    /**
     * Keeps whole results, not just text, so the cancel test can check both the text and the
     * hasMore flag of the final result.
     */
    private class AsrRecorder : AsrCallback {
        val results = mutableListOf<AsrResult>()
        val statuses = mutableListOf<Int>()
        val errors = mutableListOf<AIError>()
        override fun onResult(result: AsrResult) { results += result }
        override fun onError(error: AIError) { errors += error }
        override fun onOthers(others: AIOthers) {}
        override fun onStatus(status: TtsEndStatus) { statuses += status.statusCode }
    }

    @Test
    fun asrCancelClearsAudioAndEndsWithEmptyResult() {
        val rec = AsrRecorder()
        val asr = BotAsrConnection(SpeechRequest.Builder().build(), rec)
        // A cancelled chunk ends the session with one status of 10000 and a final result that has
        // empty text and hasMore false.
        asr.sendAudio(AudioChunk.AudioChunkBuilder().setData(SpeechStandInServer.tone('a')).setLast(false).setCancel(true).build())
        waitFor("asr session ends") { (rec.statuses.isNotEmpty() && rec.results.isNotEmpty()) || rec.errors.isNotEmpty() }
        assertEquals(listOf(10000), rec.statuses)
        assertEquals("", rec.results.last().text)
        assertTrue(!rec.results.last().hasMore)
        // input is closed after the last chunk
        asr.sendAudio(AudioChunk.AudioChunkBuilder().setData(ByteArray(2)).setLast(false).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rec.statuses.size)
    }

    @Test
    fun ttsConnectFailureIsRetriedThenReportedAsNetworkError() {
        // Binding port 0 picks a free port, and use closes it at once, so nothing is listening
        // there. The system property then points the connection at it.
        val port = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("aicommon.ws.base", "http://127.0.0.1:$port")
        val errors = mutableListOf<AIError>()
        val ends = mutableListOf<Boolean>()
        // Allows two retries before the failure is reported.
        val config = BotTTSConfig.Builder().retryConfig(RetryConfig.Builder().maxRetryCount(2).build()).build()
        val tts = BotTTSConnection(config, object : BotTTSListener() {
            override fun onStatus(status: TtsEndStatus) {}
            override fun onSpeechEvent(event: SpeechEvent) {}
            override fun onError(error: AIError) { errors += error }
            override fun onEnd(complete: Boolean) { ends += complete }
            override fun onOthers(others: AIOthers) {}
        })
        tts.enqueueRequest(BotTtsMessage.Builder().message("hi").hasMore(false).build())
        waitFor("tts fails") { errors.isNotEmpty() }
        // All attempts fail, then exactly one error with code -4 is reported, its message ending
        // "end status code = 5", and onEnd is called once with false.
        assertEquals(-4, errors.single().code)
        assertTrue(errors.single().msg.endsWith("end status code = 5"))
        assertEquals(listOf(false), ends)
    }
}
