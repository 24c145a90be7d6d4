// Stand-in for the closed PAI SDK: the common parameters of its requests and its HTTP client.
package com.bytedance.sdk.pai.proguard.network

import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.core.PAISdkContext
import com.bytedance.sdk.pai.utils.DeviceInfoProvider
import okhttp3.OkHttpClient

object CommonParams {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun getParams(): Map<String, String> = linkedMapOf(
        "app_id" to PAISdkContext.appId.orEmpty(),
        "package" to PAISdkContext.context?.packageName.orEmpty(),
        "did" to DeviceInfoProvider.getInstance().getDid(),
        "sdk_version" to PAISdk.getVersion()
    )

    @JvmStatic
    fun getNetClient(): OkHttpClient = client
}
