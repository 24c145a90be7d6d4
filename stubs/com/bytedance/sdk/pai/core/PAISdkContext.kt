// Stand-in for the closed PAI SDK core: the values SdkManager.init records for the SDK's parts.
package com.bytedance.sdk.pai.core

import android.content.Context

object PAISdkContext {
    @JvmField var appId: String? = null
    @JvmField var siteId: String? = null
    @JvmField var context: Context? = null
    @JvmField var isDebug: Boolean = false
}
