// Stand-in for the PAI speech server (not to be had): the server side of the speech WebSocket
// protocol, one listener per connection, for a served WebSocket server on this machine (OkHttp's
// MockWebServer in the tests: MockResponse().withWebSocketUpgrade(server) with the X-Salt and
// X-Tt-Logid headers below). Frames are {"event":int,"payload":"<json>"}, encrypted with the salt;
// audio comes from SpeechSynth and recognition results describe the audio received.
package com.bytedance.sdk.pai.server

import android.util.Base64
import com.bytedance.sdk.pai.proguard.core.SpeechSynth
import com.bytedance.sdk.pai.utils.KeyUtils
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import java.util.UUID

class PAISpeechServer(private val kind: Kind, val salt: String = UUID.randomUUID().toString()) : WebSocketListener() {

    enum class Kind { ASR, STREAM_IO_TTS, STREAM_OUTPUT_TTS }

    val logId: String = UUID.randomUUID().toString()

    /** Events received, in order. */
    val received = mutableListOf<Int>()

    private var sequence = 0

    private fun send(ws: WebSocket, event: Int, payload: JSONObject? = null) {
        val frame = JSONObject().put("event", event)
        payload?.let { frame.put("payload", it.toString()) }
        ws.send(KeyUtils.encrypt(frame.toString(), salt).encodeUtf8())
    }

    private fun speech(text: String, ratio: String?): JSONObject {
        val pcm = SpeechSynth.synthesize(text, ratio?.toFloatOrNull() ?: 1f)
        return JSONObject().put("binary_data_base64", Base64.encodeToString(pcm, Base64.NO_WRAP))
            .put("duration", SpeechSynth.durationMs(pcm))
    }

    private var params = JSONObject()

    override fun onMessage(webSocket: WebSocket, text: String) {
        val frame = JSONObject(KeyUtils.decrypt(text, salt))
        val event = frame.getInt("event")
        val payload = frame.optString("payload").takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
        synchronized(received) { received.add(event) }
        when (kind) {
            Kind.ASR -> asr(webSocket, event, frame, payload)
            Kind.STREAM_IO_TTS -> streamIo(webSocket, event, payload)
            Kind.STREAM_OUTPUT_TTS -> streamOutput(webSocket, event, payload)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    private fun asr(ws: WebSocket, event: Int, frame: JSONObject, payload: JSONObject) = when (event) {
        -1 -> send(ws, -2)
        1 -> send(ws, 50)
        200 -> {
            val audio = Base64.decode(payload.getString("binary_data_base64"), Base64.DEFAULT)
            val last = frame.optInt("event_flag") == 1
            sequence++
            val result = JSONObject().put("sequence", if (last) -sequence else sequence)
                .put("text", SpeechSynth.describe(audio))
            send(ws, 352, JSONObject().put("data", result.toString()))
        }
        else -> send(ws, -3)
    }

    private fun streamIo(ws: WebSocket, event: Int, payload: JSONObject) = when (event) {
        -1 -> send(ws, -2)
        1 -> send(ws, 50)
        100 -> {
            params = payload
            send(ws, 150)
        }
        200 -> {
            send(ws, 350)
            send(ws, 352, JSONObject().put("data", speech(payload.getString("speed_text"), params.optString("speed_ratio"))))
            send(ws, 351)
        }
        102 -> send(ws, 152)
        else -> send(ws, -3)
    }

    /** The audio of the text, one piece per sentence; the last piece has a negative sequence. */
    private fun streamOutput(ws: WebSocket, event: Int, payload: JSONObject) = when (event) {
        -1 -> send(ws, -2)
        200 -> {
            val sentences = payload.getString("speed_text").split(Regex("(?<=[。！？.!?])")).filter { it.isNotBlank() }
            sentences.forEachIndexed { i, sentence ->
                val seq = if (i == sentences.lastIndex) -(i + 1) else i + 1
                send(ws, 352, JSONObject().put("data", speech(sentence, payload.optString("speed_ratio")).put("sequence", seq.toString())))
            }
        }
        else -> send(ws, -3)
    }
}
