// Stand-in for the closed RPC client library of the PAI SDK: the exception, the request builder
// that collects the base URL and common parameters, and the factory that keeps one per API class.
package com.bytedance.rpc

class RpcException(val code: Int, message: String?) : Exception(message)

class RpcRequestBuilder {
    var baseUrl: String? = null
        private set
    val params = LinkedHashMap<String, String?>()
    val extraParams = LinkedHashMap<String, String?>()

    fun setBaseUrl(url: String?): RpcRequestBuilder = apply { baseUrl = url }

    fun addParam(key: String, value: String?): RpcRequestBuilder = apply { params[key] = value }

    fun addExtraParam(key: String, value: String?): RpcRequestBuilder = apply { extraParams[key] = value }
}

object RpcFactory {
    private val builders = HashMap<Any, RpcRequestBuilder>()

    @JvmStatic
    @Synchronized
    fun getBuilder(api: Any): RpcRequestBuilder = builders.getOrPut(api) { RpcRequestBuilder() }
}
