// Stand-in for the closed RPC client library's service proxy: records the app, app id, net client
// and log callbacks that the services use; every call is logged through the callbacks.
package com.bytedance.idl.api

import android.app.Application
import rpclog.RpcLogCallback
import java.util.concurrent.CopyOnWriteArrayList

class RpcServiceProxy private constructor() {
    var application: Application? = null
        private set
    var appId: String? = null
        private set
    var netClient: Any? = null
        private set
    private val logCallbacks = CopyOnWriteArrayList<RpcLogCallback>()

    fun init(application: Application, appId: String?) {
        this.application = application
        this.appId = appId
    }

    fun addNetClient(client: Any?) {
        netClient = client
    }

    fun addLogCallback(callback: RpcLogCallback) {
        logCallbacks.add(callback)
    }

    fun log(message: String) {
        logCallbacks.forEach { it.log(message) }
    }

    companion object {
        private val instance = RpcServiceProxy()

        @JvmStatic
        fun getInstance(): RpcServiceProxy = instance
    }
}
