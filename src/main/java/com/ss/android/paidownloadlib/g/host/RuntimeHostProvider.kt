/*
 * Merges host details into the download SDK's app info and answers whether the host user is logged
 * in, reading from the ad SDK runtime's HostInfoApi only when the constructor flag is true. With
 * the flag off, getAppInfo returns GlobalInfo's value unchanged and hasLogin always reports false.
 */
package com.ss.android.paidownloadlib.g.host

import com.bytedance.android.ad.sdk.api.host.HostInfoApi
import com.bytedance.android.ad.sdk.manager.AdSdkApiManager
import com.ss.android.paidownload.api.model.AppInfo
import com.ss.android.paidownload.api.service.HostProvider
import com.ss.android.paidownloadlib.addownload.GlobalInfo
import com.ss.android.paidownloadlib.utils.Logger2

class RuntimeHostProvider(private val runtimeEnabled: Boolean) : HostProvider {

    companion object {
        private const val TAG = "AdHostUIProviderImpl"
    }


    override fun getAppInfo(): AppInfo {
        val appInfo = GlobalInfo.getAppInfo()
        // Name, version code and app id are written onto the GlobalInfo object in place rather
        // than onto a copy. This happens only when both objects are present; otherwise the
        // GlobalInfo value is returned as is.
        if (runtimeEnabled) {
            // 引入runtime
            val appInfoInRuntime = AdSdkApiManager.getApi(HostInfoApi::class.java)?.getAppInfo()
            if (appInfo != null && appInfoInRuntime != null) {
                appInfo.setAppName(appInfoInRuntime.getAppName())
                appInfo.setVersionCode(appInfoInRuntime.getVersionCode())
                appInfo.setAppId(appInfoInRuntime.getAppId())
            }
        }
        return appInfo
    }


    override fun hasLogin(): Boolean {
        val methodName = "hasLogin"
        if (runtimeEnabled) {
            Logger2.info(TAG, methodName, "采用Runtime的能力,获取了宿主用户的相关信息,获取到当前用户是否登陆的信息")
            // A missing HostInfoApi also yields false, so false can mean logged out or no answer.
            return AdSdkApiManager.getApi(HostInfoApi::class.java)?.hasLogin() ?: false
        } else {
            Logger2.error(TAG, methodName, "未采用Runtime的能力,无法获取用户是否登陆的状态")
            return false
        }
    }
}
