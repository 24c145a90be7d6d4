// Stand-in for the closed PAI SDK: the listener of the media completion calls.
package com.bytedance.sdk.pai

import com.bytedance.sdk.pai.model.Extra

/** Called once on a background thread: onSuccess with the response, or onError. */
interface PAIListener<T> {
    fun onSuccess(data: T?, logId: String?, extra: Extra?)

    fun onError(error: String?, code: Int, logId: String?, extra: Extra?)
}
