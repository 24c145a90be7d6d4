// Stand-in for the closed RPC client library: the result callback of an asynchronous call.
package com.bytedance.rpc.callback

import com.bytedance.rpc.RpcException

interface RpcCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(error: RpcException)
}
