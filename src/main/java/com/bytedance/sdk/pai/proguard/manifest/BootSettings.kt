/*
 * Keeps the AI config in memory, restores it from shared preferences and refreshes it through the
 * async AI config RPC. refresh loads the stored JSON first and then starts a fetch. ConfigCallback
 * writes a successful result back through saveToStorage, setConfig and setRawJson. waitForConfig
 * runs the listener at once if a config is held.
 */
package com.bytedance.sdk.pai.proguard.manifest

import com.bytedance.sdk.pai.idl.model.AiConfigData
import com.bytedance.sdk.pai.idl.model.AiConfigRequest
import com.bytedance.sdk.pai.idl.rpc.AiApiService
import com.bytedance.sdk.pai.utils.SPUtils
import com.google.gson.Gson

object BootSettings {

    var config: AiConfigData? = null
        private set
    private var rawJson: String = ""

    private fun loadFromStorage() {
        // An empty stored string is treated like a missing one, so config and rawJson keep their
        // current values.
        val json = SPUtils.getInstance("").getString("pma_boot_settings_data", "")?.takeIf { it.isNotEmpty() }
        if (json != null) {
            config = Gson().fromJson(json, AiConfigData::class.java)
            rawJson = json
        }
    }

    fun refresh() {
        loadFromStorage()
        fetchConfig(null)
    }

    internal fun setConfig(config: AiConfigData?) {
        this.config = config
    }

    internal fun setRawJson(json: String) {
        rawJson = json
    }

    internal fun saveToStorage(json: String) {
        SPUtils.getInstance("").putString("pma_boot_settings_data", json)
    }


    /** Runs listener at once when the config is here, else after the next fetch. */
    fun waitForConfig(listener: ConfigListener) {
        if (config != null) listener.onSuccess() else fetchConfig(listener)
    }

    fun fetchConfig(listener: ConfigListener?) {
        AiApiService.aiConfigAsync(AiConfigRequest(), ConfigCallback(listener))
    }
}
