// Stand-in for the closed PAI SDK: extra information that comes with a callback (the request id).
package com.bytedance.sdk.pai.model

class PAIOthers {

    private var requestIdValue: String? = null

    /** Id of the request this callback belongs to; null when none was set. */
    val requestId: String?
        get() = requestIdValue

    /** Sets the request id and returns this object, so it can be chained after the constructor. */
    fun setRequestId(requestId: String?): PAIOthers {
        requestIdValue = requestId
        return this
    }

    override fun toString(): String = "PAIOthers(requestId=$requestIdValue)"
}
