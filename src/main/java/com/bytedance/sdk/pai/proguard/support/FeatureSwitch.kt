/*
 * Decides whether a feature is on: it is on when the loaded config's mode equals 1, or when the
 * process-wide force flag has been set.
 */
package com.bytedance.sdk.pai.proguard.support

import com.bytedance.sdk.pai.proguard.config.FeatureConfig
import kotlin.jvm.JvmStatic

object FeatureSwitch {
    private var forceEnabled: Boolean = false

    @JvmStatic
    fun setForceEnabled(enabled: Boolean) {
        forceEnabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return FeatureConfig.getConfig().mode == 1 || forceEnabled
    }
}
