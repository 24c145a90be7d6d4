// Stand-in for the closed PAI SDK's event tracking: an event collects its parameters and is
// logged once when finished or sent.
package com.bytedance.sdk.pai.proguard.tracking

import com.bytedance.sdk.pai.utils.Logger2
import org.json.JSONObject

class TrackingAgent private constructor(val category: String, val event: String) {
    val params = JSONObject()
    private var sent = false

    fun put(key: String, value: Any?): TrackingAgent = apply { params.put(key, value) }

    fun put(values: JSONObject?): TrackingAgent = apply {
        values?.keys()?.forEach { params.put(it, values.opt(it)) }
    }

    fun finish() = send()

    @Synchronized
    fun send() {
        if (sent) return
        sent = true
        Logger2.log("TrackingAgent", "$category $event $params")
    }

    companion object {
        @JvmStatic
        fun start(category: String, event: String, extra: Any?): TrackingAgent = TrackingAgent(category, event)
    }
}
