// Stand-in for the QQ Connect SDK's holder of its HTTP client (closed).
package app.http

class HttpManager private constructor() {
    val client: Any = HttpClient()

    @Throws(java.io.IOException::class)
    fun request(url: String, params: Map<String, String>): HttpClient.Response = (client as HttpClient).post(url, params)

    companion object {
        private val instance = HttpManager()

        @JvmStatic
        fun getInstance(): HttpManager = instance
    }
}
