// Stand-in for the QQ Connect SDK's holder of its HTTP client (closed).
package app.http

class HttpManager private constructor() {
    val client: Any = HttpClient()

    companion object {
        private val instance = HttpManager()

        @JvmStatic
        fun getInstance(): HttpManager = instance
    }
}
