// Stand-in for the closed app-link SDK's settings type, obtained from the host's settings provider.
package com.ss.android.ad.applinksdk.settings

import org.json.JSONObject

interface AppLinkSettingsSelf {
    fun getABSettings(): JSONObject?
}
