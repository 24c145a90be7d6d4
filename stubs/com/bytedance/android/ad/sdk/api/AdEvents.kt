// Stand-in for the closed ad SDK's event interfaces: the service a host registers to receive ad
// events, and the listener form of it.
package com.bytedance.android.ad.sdk.api

import org.json.JSONObject

interface AdEventService {
    fun onEventV3(label: String, params: JSONObject)
    fun onAdEvent(tag: String?, label: String?, category: String?, value: Long, extra: JSONObject)
}

interface AdEventListener {
    fun onEvent(category: String?, tag: String?, value: Long, extValue: Long, extJson: JSONObject?, label: String?)
    fun onJsonEvent(eventName: String, eventJson: JSONObject?)
}
