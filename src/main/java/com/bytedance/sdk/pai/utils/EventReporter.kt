/*
 * Sends one named analytics event through TrackingAgent, with the given JSON params merged in, in
 * a single chained call.
 */
package com.bytedance.sdk.pai.utils

import com.bytedance.sdk.pai.proguard.tracking.TrackingAgent
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class EventReporter {

    companion object {

        @JvmStatic
        fun report(eventName: String, params: JSONObject) {
            TrackingAgent.start("", eventName, null).put(params).send()
        }
    }
}
