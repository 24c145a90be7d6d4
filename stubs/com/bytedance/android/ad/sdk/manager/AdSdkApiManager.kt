// Stand-in for the closed ad SDK's API registry: a host registers its implementations by type.
package com.bytedance.android.ad.sdk.manager

import java.util.concurrent.ConcurrentHashMap

object AdSdkApiManager {
    private val apis = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> register(type: Class<T>, api: T) {
        apis[type] = api
    }

    fun <T> getApi(type: Class<T>): T? = type.cast(apis[type])
}
