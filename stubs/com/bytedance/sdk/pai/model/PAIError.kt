// Stand-in for the closed PAI SDK: the error value passed to failure callbacks.
package com.bytedance.sdk.pai.model

import com.bytedance.sdk.commonsdk.api.model.CommonError

/**
 * An SDK error. The fields are plain public fields so Java reads them as error.code, error.subCode
 * and error.msg; Kotlin reads the same names as properties.
 */
class PAIError @JvmOverloads constructor(
    code: Int,
    msg: String?,
    @JvmField var subCode: String? = null
) : CommonError(code, msg) {

    /** Id of the failed request, when the server named one. */
    @JvmField var requestId: String? = null

    override fun toString(): String = "PAIError(code=$code, subCode=$subCode, msg=$msg)"

    companion object {
        const val CODE_INTERNAL = -1
        const val CODE_NETWORK = -2
        const val CODE_RESPONSE = -4
        const val CODE_PARAMS = -6
        const val CODE_UNKNOWN = -8

        /** An error with [CODE_INTERNAL] and its default message. */
        @JvmStatic
        fun build(): PAIError = PAIError(CODE_INTERNAL, msg(CODE_INTERNAL))

        @JvmStatic
        fun build(code: Int, msg: String?): PAIError = PAIError(code, msg)

        @JvmStatic
        fun build(code: Int, msg: String?, subCode: String?): PAIError = PAIError(code, msg, subCode)

        /** The default message for an SDK error code. */
        @JvmStatic
        fun msg(code: Int): String = when (code) {
            CODE_INTERNAL -> "internal error"
            CODE_NETWORK -> "network error"
            CODE_RESPONSE -> "response error"
            CODE_PARAMS -> "params error"
            CODE_UNKNOWN -> "unknown error"
            else -> "error $code"
        }
    }
}
