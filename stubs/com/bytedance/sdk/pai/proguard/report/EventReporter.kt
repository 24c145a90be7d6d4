// Stand-in for the closed PAI SDK's request metrics: each report becomes one tracking event.
package com.bytedance.sdk.pai.proguard.report

import com.bytedance.sdk.pai.proguard.tracking.TrackingAgent
import org.json.JSONObject

object EventReporter {
    private fun send(event: String, url: String?, extra: String? = null) =
        TrackingAgent.start("", event, null).put("url", url).put("extra", extra).send()

    @JvmStatic
    fun report(data: JSONObject) = TrackingAgent.start("", data.optString("event_name"), null).put(data).send()

    @JvmStatic
    fun reportEvent(data: JSONObject) = report(data)

    @JvmStatic
    fun report(url: String?, extra: String?) = send("request", url, extra)

    @JvmStatic
    fun onRequestStart(url: String?, extra: String?) = send("request_start", url, extra)

    @JvmStatic
    fun reportRequestStart(url: String?, extra: String?) = send("request_start", url, extra)

    @JvmStatic
    fun reportStreamStart(url: String?) = send("stream_start", url)

    @JvmStatic
    fun reportFirstMessage(url: String?) = send("first_message", url)

    @JvmStatic
    fun reportFirstResponse(url: String?) = send("first_response", url)
}
