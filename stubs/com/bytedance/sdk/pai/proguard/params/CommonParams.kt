// Stand-in for the closed PAI SDK: the common parameters of the speech requests (URL query and
// the first event's body).
package com.bytedance.sdk.pai.proguard.params

import com.bytedance.sdk.pai.proguard.network.CommonParams as NetworkParams

object CommonParams {
    @JvmStatic
    fun getQueryParams(): Map<String, String> = NetworkParams.getParams()

    @JvmStatic
    fun getUrlParams(): Map<String, String> = NetworkParams.getParams()

    @JvmStatic
    fun getBodyParams(): Map<String, String> = NetworkParams.getParams()

    @JvmStatic
    fun getExtraParams(): Map<String, String> = NetworkParams.getParams()
}
