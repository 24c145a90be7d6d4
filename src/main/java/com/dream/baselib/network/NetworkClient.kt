package com.dream.baselib.network

/** Network set-up: the debug flag and the callback that registers the app's services. */
object NetworkClient {
    var debug = false
        private set

    fun init(debug: Boolean, callback: () -> Unit) {
        this.debug = debug
        callback()
    }
}
