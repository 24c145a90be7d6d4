/*
 * Resumes ensureSettings once BootSettings reports on config: with both ids present it initializes
 * TTCNPA, sets ManifestManager.settingsReady and answers true; missing ids or a config failure
 * answer false, which the manifest calls report as error -1.
 */
package com.bytedance.sdk.pai.proguard.manifest

import com.bytedance.ttcnpa.TTCNPA

internal class SettingsInitAction(private val callback: (Boolean) -> Unit) : ConfigListener {
    override fun onSuccess() {
        val config = BootSettings.config
        val producerId = config?.appConfig?.get("producer_id")
        val propagateId = BootSettings.config?.appConfig?.get("propagate_id")
        if (!producerId.isNullOrEmpty() && !propagateId.isNullOrEmpty()) {
            TTCNPA.init(ManifestManager.createDepend())
            ManifestManager.settingsReady = true
            callback(true)
        } else {
            callback(false)
        }
    }

    override fun onFailure(code: Int, message: String) {
        callback(false)
    }
}
