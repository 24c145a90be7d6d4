// Stand-in for the closed DJX SDK's response base: reads the common fields of a server answer.
package com.bytedance.sdk.djx.net.api

import org.json.JSONObject

open class BaseRsp {
    var ret: Int = 0
        protected set
    var msg: String? = null
        protected set
    var subRet: String? = null
        protected set
    var requestId: String? = null
        protected set

    /** Reads ret, msg, sub_ret and request_id. */
    open fun parseComm(json: JSONObject) {
        ret = json.optInt("ret")
        msg = json.optString("msg")
        subRet = json.optString("sub_ret").ifEmpty { null }
        requestId = json.optString("request_id").ifEmpty { null }
    }
}
