/*
 * Holds the remote ad config and the fallback placement IDs, and resolves the placement ID for
 * each ad request. A matching config entry's placement wins; otherwise the AdType and the
 * splash/half flags, which onAdTypeUsed clears, pick a field of adLocationData. loadAdLocation
 * must finish before any fallback lookup, because adLocationData is lateinit. Per-key enabled
 * checks and show counts use the same config and map.
 */
package com.dream.common.adn

import android.util.ArrayMap
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.DeviceUtils
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.AdLocationResponse
import com.dream.common.api.model.AdOpVo
import com.dream.common.manager.AdLocationFetcher
import ads.AdType
import logging.AdLogger

internal object AdController {

    var config: AdConfigResponse? = null
    lateinit var adLocationData: AdLocationResponse
    private val adCounts = ArrayMap<String, Int>()

    private fun findAdOp(key: String): AdOpVo? {
        // Returns null when config is null or no entry's op equals key.
        return config?.adOpVos?.firstOrNull { it.op == key }
    }

    // Cleared by onAdTypeUsed; while set, the start-up placements are used.
    var splashEnabled = true
    var halfEnabled = true


    fun onAdTypeUsed(type: AdType) {
        // After both flags are cleared, later calls change nothing.
        if (halfEnabled.not() && splashEnabled.not()) return
        if (AdType.SPLASH == type) splashEnabled = false
        if (AdType.HALF == type) halfEnabled = false
    }

    fun isKeyEnabled(key: String): Boolean {
        var opVo = false
        if (config != null) {
            // Only true when an entry exists and its opStatus is exactly "1"; with no config it
            // returns false and skips the log.
            opVo = findAdOp(key)?.takeIf { it.opStatus == "1" } != null
            AdLogger.log(this, "queryKeyState: $key : $opVo ")
        }
        return opVo
    }

    fun recordAdCount(key: String) {
        var count: Int? = adCounts[key]
        count = count ?: 0
        // A missing key counts as 0, so the first call stores 1.
        adCounts[key] = ++count
        AdLogger.log(this, "recordAdCount: $key $count")
    }

    fun obtainAdTypeId(type: AdType, key: String): String? {
        val opVo = findAdOp(key)
        val locationCode = opVo?.a?.let { DeviceUtils.encodeValue(it) }
        AdLogger.log(this, "obtainAdTypeId:  $locationCode")
        // A null or empty value, from a missing entry or missing field, falls back to
        // adLocationData.
        if (locationCode.isNullOrEmpty()) {
            val defaultLoc = when (type) {
                AdType.BANNER -> adLocationData.banner
                // The first splash uses openScreen; after onAdTypeUsed(SPLASH) it uses
                // hotOpenScreen.
                AdType.SPLASH -> if (splashEnabled) adLocationData.openScreen else adLocationData.hotOpenScreen
                AdType.VIDEO -> adLocationData.video
                AdType.HALF -> {
                    when {
                        halfEnabled -> adLocationData.startHalfScreen
                        // After the start-up half slot is used, a key such as
                        // "interstitial_ad_on_tab_home" maps to tabHalfScreen and any other key
                        // maps to pageHalfScreen.
                        key.contains("interstitial_ad_on_tab") -> adLocationData.tabHalfScreen
                        else -> adLocationData.pageHalfScreen
                    }
                }

                AdType.INFOSTREAM -> adLocationData.infoStream
            }
            AdLogger.log(this, "obtainAdTypeId: $type $defaultLoc ")
            AppLogger.logger().print("", "ad loacation $type $defaultLoc ")
            return defaultLoc
        }
        AdLogger.log(this, "obtainAdTypeId: $type $key $locationCode ")
        AppLogger.logger().log("AdController", "obtainAdTypeId AD广告位 $type $key $locationCode")
        return locationCode
    }

    suspend fun loadAdLocation(fetcher:AdLocationFetcher) {
        adLocationData = fetcher.invoke()
        AdLogger.log(this, "initAdLocation:  $adLocationData")
    }
}
