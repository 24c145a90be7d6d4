/*
 * Reads the SDK's AB settings JSON from the host settings provider and caches it. getBlockList
 * turns its "settings_block_list" array into a string list that is kept for later calls.
 */
package com.ss.android.ad.applinksdk.util

import com.bytedance.android.ad.adapter.base.settings.HostSettings
import com.ss.android.ad.applinksdk.settings.AppLinkSettingsSelf
import org.json.JSONObject

object AppLinkSettings {

    private var cachedSettings: JSONObject? = null

    private val blockList = mutableListOf<String>()

    fun getSettings(): JSONObject {
        if (null == cachedSettings) {
            val settings = HostSettings.getSettingsProvider()
            val defaultSettings = settings?.obtain(AppLinkSettingsSelf::class.java)
            cachedSettings = defaultSettings?.getABSettings()
        }
        // When no provider or settings are available, nothing is cached, so the next call tries
        // again and this one returns an empty object.
        return cachedSettings ?: JSONObject()
    }

    /**
     * 获取settings下发的block列表
     */
    fun getBlockList(): List<String> {
        val settings = getSettings()
        val blockJsonArray = settings.optJSONArray("settings_block_list")
        // The list is filled only while it is empty. An array with no entries therefore gets
        // re-read on every call, and callers get the same mutable list back each time.
        if (null != blockJsonArray && blockList.isEmpty()) {
            for (i in 0 until blockJsonArray.length()) {
                blockList.add(blockJsonArray.optString(i))
            }
        }
        return blockList
    }
}
