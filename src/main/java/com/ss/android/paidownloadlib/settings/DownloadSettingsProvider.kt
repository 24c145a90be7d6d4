/*
 * Supplies the settings fetcher, settings key and target class that AbsSettingsProvider asks for,
 * so download settings are read into PAIConfigHolder.
 */
package com.ss.android.paidownloadlib.settings

import com.bytedance.android.ad.sdk.api.settings.AbsSettingsProvider
import com.bytedance.android.ad.sdk.api.settings.ConfigFetcher
import com.bytedance.android.ad.sdk.api.settings.ConfigFetcherApi
import com.bytedance.android.ad.sdk.core.AdSdkCoreManager

object DownloadSettingsProvider : AbsSettingsProvider<PAIConfigHolder>() {
    override fun getConfigFetcher(): ConfigFetcher? {
        // Null when AdSdkCoreManager has no ConfigFetcherApi resource or that resource returns no
        // fetcher.
        val configFetcher = AdSdkCoreManager.getResource(ConfigFetcherApi::class)?.getConfigFetcher()

        return configFetcher
    }

    override fun getSettingsKey(): String {
        return "bda_download_settings_android"
    }

    override fun getSettingsClass(): Class<PAIConfigHolder> {
        return PAIConfigHolder::class.java
    }
}
