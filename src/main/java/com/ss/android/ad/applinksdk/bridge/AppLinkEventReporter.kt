package com.ss.android.ad.applinksdk.bridge

import com.bytedance.android.ad.sdk.api.AdEventListener
import com.ss.android.ad.applinksdk.api.AppLinkEventListener
import com.ss.android.ad.applinksdk.model.AppLinkEvent
import org.json.JSONObject

class AppLinkEventReporter : AdEventListener {

    var appLinkEventListener : AppLinkEventListener? = null


    override fun onEvent(category: String?, tag: String?, value: Long, extValue: Long, extJson: JSONObject?, label: String?) {
        // The forwarded event carries only builder defaults; none of these callback arguments
        // reach the listener.
        appLinkEventListener?.onAppLinkEvent(AppLinkEvent.AppLinkEventBuilder().build())
    }

    override fun onJsonEvent(eventName: String, eventJson: JSONObject?) {
        // Events with a null JSON body are dropped, not forwarded.
        if (null != eventJson) {
            appLinkEventListener?.onEvent(eventName, eventJson)
        }
    }
}
