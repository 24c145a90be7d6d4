// Stand-in for the closed ad SDK's resource registry: a host registers its resources by type.
package com.bytedance.android.ad.sdk.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object AdSdkCoreManager {
    private val resources = ConcurrentHashMap<KClass<*>, Any>()

    fun <T : Any> register(type: KClass<T>, resource: T) {
        resources[type] = resource
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getResource(type: KClass<T>): T? = resources[type] as T?
}
