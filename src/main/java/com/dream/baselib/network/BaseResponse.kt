/*
 * All parameters have defaults, so a default-built envelope has status 0 and counts as successful.
 */
package com.dream.baselib.network

/** The backend's envelope: [status] 0 is success, [msg] says why not, [data] is the payload. */
data class BaseResponse<T>(val status: Int = 0, val msg: String? = null, val data: T? = null) {
    val isSuccess: Boolean get() = status == 0
}
