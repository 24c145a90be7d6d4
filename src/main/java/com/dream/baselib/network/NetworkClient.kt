/*
 * Caches one Retrofit instance per key in a concurrent map. register builds OkHttp with fixed
 * timeouts, adds the base-URL follower when the client starts at NetworkConfig.baseUrl, applies
 * the caller's settings and stores the result. getApiService registers unknown keys on demand.
 */
package com.dream.baselib.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** Network set-up: one Retrofit client per key, each with its base URL and OkHttp settings. */
object NetworkClient {
    var debug = false
        private set

    private val clients = ConcurrentHashMap<String, Retrofit>()

    /** Sends each request of a client at the backend to where NetworkConfig.baseUrl points now. */
    private val followBaseUrl = Interceptor { chain ->
        val base = NetworkConfig.baseUrl.toHttpUrl()
        // Only the scheme, host and port follow the current setting; the path and query stay as
        // Retrofit built them from the registered base.
        val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }

    fun init(debug: Boolean, callback: () -> Unit) {
        this.debug = debug
        callback()
    }

    /** Registers the client [key] at [baseUrl]; [config] adds to its OkHttp settings (e.g. an authenticator). */
    fun register(debug: Boolean, key: String, baseUrl: String, config: OkHttpClient.Builder.() -> Unit) {
        val http = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        // The URLs are compared once, at registration, so a client registered at any other URL
        // never follows later changes.
        if (baseUrl == NetworkConfig.baseUrl) http.addInterceptor(followBaseUrl)
        // Runs after the follower is added, so interceptors added by config see the rewritten URL.
        http.config()
        // A second register under the same key replaces the stored client.
        clients[key] = Retrofit.Builder().baseUrl(baseUrl).client(http.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    /** The service [service] of the client [key]; a key never registered gets a client at [NetworkConfig.baseUrl]. */
    fun <T> getApiService(key: String, service: Class<T>): T {
        if (!clients.containsKey(key)) register(false, key, NetworkConfig.baseUrl) {}
        return clients.getValue(key).create(service)
    }
}
