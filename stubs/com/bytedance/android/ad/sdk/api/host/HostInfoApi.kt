// Stand-in for the closed ad SDK's host-info API, which a host app implements.
package com.bytedance.android.ad.sdk.api.host

import com.ss.android.paidownload.api.model.AppInfo

interface HostInfoApi {
    fun getAppInfo(): AppInfo?
    fun hasLogin(): Boolean
}
