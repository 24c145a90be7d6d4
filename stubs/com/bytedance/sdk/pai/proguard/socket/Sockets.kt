// Stand-in for the closed PAI SDK's WebSocket plumbing: the URLs of the speech services (a
// setting, pointing at this machine unless the debug properties name a host), the retryable
// call and the forwarding listener that a retry switches off.
package com.bytedance.sdk.pai.proguard.socket

import com.bytedance.sdk.pai.model.RetryConfig
import com.bytedance.sdk.pai.proguard.debug.DebugConfig
import com.bytedance.sdk.pai.proguard.network.CommonParams
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

object AppInfo2 {
    /** Base URL of the speech services; the debug properties' host, else this machine. */
    @JvmStatic
    var host: String = ""
        get() = field.ifEmpty { DebugConfig.DebugProperties.getHost() ?: "http://127.0.0.1:8790" }

    @JvmStatic
    fun getAsrPath(): String = "$host/pai/asr"

    @JvmStatic
    fun getWebSocketUrl(): String = "$host/pai/tts/stream_output"

    @JvmStatic
    fun getStreamTtsUrl(): String = "$host/pai/tts/stream_io"

    @JvmStatic
    fun getTtsUrl(): String = "$host/pai/tts/direct"
}

/** Forwards events to its listener until a retry switches it off. */
class WebSocketSession : WebSocketListener() {
    @Volatile
    private var listener: WebSocketListener? = null
    @Volatile
    private var enabled = true

    fun setListener(listener: WebSocketListener) {
        this.listener = listener
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private fun target() = if (enabled) listener else null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        target()?.onOpen(webSocket, response)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        target()?.onMessage(webSocket, text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        target()?.onMessage(webSocket, bytes)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        target()?.onClosing(webSocket, code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        target()?.onClosed(webSocket, code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        target()?.onFailure(webSocket, t, response)
    }
}

/**
 * Opens the WebSocket of request; retry opens it again with a new listener while the retry
 * config allows (count and time since start). Events -98 and -99 are the retryable ones.
 */
class RetryableCall(
    private val request: Request,
    private val listener: WebSocketListener,
    private val retryConfig: RetryConfig?
) {
    private val client: OkHttpClient = CommonParams.getNetClient()
    private var startTime = 0L
    private var retries = 0

    fun start(): WebSocket {
        startTime = System.currentTimeMillis()
        return client.newWebSocket(request, listener)
    }

    fun getRetryCount(): Int = retries

    fun canRetry(event: Int): Boolean {
        val config = retryConfig ?: return false
        if (event != -98 && event != -99) return false
        val inTime = config.timeout == null || System.currentTimeMillis() - startTime < config.timeout!!
        return retries < config.maxRetryCount && inTime
    }

    fun retry(event: Int, listener: WebSocketListener): WebSocket {
        retries++
        return client.newWebSocket(request, listener)
    }
}
