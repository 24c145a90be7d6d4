/*
 * Adapts the ad SDK's event callbacks to an optional app-link listener. Plain events are rebuilt
 * as AppLinkEvent objects from tag, label, extValue and extJson, and JSON events are passed
 * through unchanged. Nothing is forwarded until appLinkEventListener is assigned.
 */
package com.ss.android.ad.applinksdk.bridge

import com.bytedance.android.ad.sdk.api.AdEventListener
import com.ss.android.ad.applinksdk.api.AppLinkEventListener
import com.ss.android.ad.applinksdk.model.AppLinkEvent
import org.json.JSONObject

class AppLinkEventReporter : AdEventListener {

    var appLinkEventListener : AppLinkEventListener? = null


    override fun onEvent(category: String?, tag: String?, value: Long, extValue: Long, extJson: JSONObject?, label: String?) {
        // The event keeps its own category ("app_link") and has no field for value.
        appLinkEventListener?.onAppLinkEvent(AppLinkEvent.AppLinkEventBuilder().setTag(tag).setEventName(label)
            .setGroupId(extValue).setExtra(extJson).build())
    }

    override fun onJsonEvent(eventName: String, eventJson: JSONObject?) {
        // JSON events with a null body are dropped rather than forwarded.
        if (null != eventJson) {
            appLinkEventListener?.onEvent(eventName, eventJson)
        }
    }
}
