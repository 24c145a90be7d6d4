// Stand-in for the closed ad SDK's service locator: services registered by type, and an
// interceptor whose bindings replace them while auto-intercept is on.
package com.bytedance.android.ad.sdk.service

import java.util.concurrent.ConcurrentHashMap

open class BaseServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    val registry: BaseServiceLocator get() = this

    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T> getService(cls: Class<T>, instance: T?): T = (services[cls] ?: instance) as T
}

fun <T> BaseServiceLocator.getService(cls: Class<T>): T? = getService(cls, null)

object ServiceInterceptor {
    private val bindings = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> bind(type: Class<T>, service: T) {
        bindings[type] = service
    }

    fun <T> intercept(cls: Class<T>, instance: T?): T? = cls.cast(bindings[cls])
}
