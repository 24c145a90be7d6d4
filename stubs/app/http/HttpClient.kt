// Stand-in for the QQ Connect SDK's HTTP client (closed). QQ's servers are not reached from here:
// every request fails as a connection error, and the SDK's callers take their failure paths.
package app.http

import java.io.IOException

class HttpClient {
    /** One answer: status, body and the time spent on DNS and on the request. */
    class Response(@JvmField val code: Int, @JvmField val body: String, @JvmField val dnsCost: Long, @JvmField val requestCost: Long) {
        fun getStatusCode(): Int = code
        fun getContent(): String = body
    }

    @Throws(IOException::class)
    fun post(url: String, params: Map<String, String>): Response =
        throw IOException("QQ service not reachable from the stand-in: $url")
}
