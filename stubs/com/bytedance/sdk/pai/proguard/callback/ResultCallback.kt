// Stand-in for the closed PAI SDK: the callback of its internal requests.
package com.bytedance.sdk.pai.proguard.callback

import com.bytedance.sdk.pai.model.PAIError

interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(error: PAIError, result: T?)
}
