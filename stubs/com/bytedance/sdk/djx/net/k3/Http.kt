// Stand-in for the short-drama SDK's bundled HTTP client types (closed SDK, shaded OkHttp):
// a call, its callback, and a response with its body.
package com.bytedance.sdk.djx.net.k3

import java.io.IOException

interface Call {
    fun interface Factory {
        fun newCall(request: Request): Call
    }
}

class Request(val url: String)

interface Callback {
    fun onFailure(call: Call, e: IOException)
    fun onResponse(call: Call, response: Response)
}

class ResponseBody(private val text: String) {
    /**
     * Here the text can be read again, unlike OkHttp, whose string() consumes and closes the body.
     */
    fun string(): String = text
    fun close() {}
}

class Response(private val code: Int, private val message: String, private val body: ResponseBody?) {
    fun isSuccessful(): Boolean = code in 200..299
    fun code(): Int = code
    fun message(): String = message
    fun body(): ResponseBody? = body
}
