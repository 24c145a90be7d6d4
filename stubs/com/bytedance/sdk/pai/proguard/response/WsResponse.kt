// Stand-in for the closed PAI SDK: an error answer of the speech WebSocket, as an SDK error.
package com.bytedance.sdk.pai.proguard.response

import com.bytedance.sdk.djx.net.api.BaseRsp
import com.bytedance.sdk.pai.model.PAIError

class WsResponse<T> : BaseRsp() {
    fun toError(): PAIError = PAIError.build(ret, msg, subRet).also { it.requestId = requestId }

    fun getError(): PAIError = toError()
}
