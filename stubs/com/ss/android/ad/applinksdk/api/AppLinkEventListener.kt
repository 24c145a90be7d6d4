// Stand-in for the closed app-link SDK's event listener interface, which a host implements.
package com.ss.android.ad.applinksdk.api

import com.ss.android.ad.applinksdk.model.AppLinkEvent
import org.json.JSONObject

interface AppLinkEventListener {
    fun onAppLinkEvent(event: AppLinkEvent)
    fun onEvent(eventName: String, params: JSONObject)
    fun onEventV1(event: AppLinkEvent)
    fun onEventV3(event: AppLinkEvent)
}
