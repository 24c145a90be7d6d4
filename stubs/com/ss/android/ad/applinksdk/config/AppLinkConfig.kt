// Stand-in for the closed app-link SDK's config: the auto-intercept mode comes from the SDK
// settings ("auto_intercept_mode"; 0, the default, is off).
package com.ss.android.ad.applinksdk.config

import com.ss.android.ad.applinksdk.util.AppLinkSettings

object AppLinkConfig {
    object AutoInterceptMode {
        fun mode(): Int = AppLinkSettings.getSettings().optInt("auto_intercept_mode", 0)

        fun isEnabled(): Boolean = mode() != 0
    }
}
