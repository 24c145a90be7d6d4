// Stand-in for the closed ad adapter's host settings: the settings provider a host sets.
package com.bytedance.android.ad.adapter.base.settings

object HostSettings {
    interface SettingsProvider {
        fun <T> obtain(type: Class<T>): T?
    }

    private var provider: SettingsProvider? = null

    fun setSettingsProvider(provider: SettingsProvider?) {
        this.provider = provider
    }

    fun getSettingsProvider(): SettingsProvider? = provider
}
