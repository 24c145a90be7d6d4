// Stand-in for the closed ad SDK's settings API: a provider names its settings key and class
// and hands on the host's config fetcher.
package com.bytedance.android.ad.sdk.api.settings

interface ConfigFetcher

interface ConfigFetcherApi {
    fun getConfigFetcher(): ConfigFetcher?
}

abstract class AbsSettingsProvider<T> {
    abstract fun getConfigFetcher(): ConfigFetcher?
    abstract fun getSettingsKey(): String
    abstract fun getSettingsClass(): Class<T>
}
