/*
 * Resolves a service by first letting ServiceInterceptor supply a replacement when auto-intercept
 * mode is on, and otherwise falling back to the base locator's own lookup.
 */
package com.ss.android.ad.applinksdk.bridge

import com.bytedance.android.ad.sdk.service.BaseServiceLocator
import com.bytedance.android.ad.sdk.service.ServiceInterceptor
import com.ss.android.ad.applinksdk.config.AppLinkConfig.AutoInterceptMode

object AppLinkServiceLocator : BaseServiceLocator() {

    override fun <T> getService(cls: Class<T>, instance: T?): T {
        val interceptServiceBindService = if (isAutoInterceptEnabled()) ServiceInterceptor.intercept(cls, instance) else null
        // A null from the interceptor is treated the same as disabled interception, so the base
        // lookup decides.
        return if (null != interceptServiceBindService) {
            interceptServiceBindService
        } else {
            super.getService(cls, instance)
        }
    }


    /**
     * 检查是否开启服务注入自动拦截替换。
     */
    private fun isAutoInterceptEnabled(): Boolean = AutoInterceptMode.isEnabled()
}
