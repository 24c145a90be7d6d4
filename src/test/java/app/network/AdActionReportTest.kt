/*
 * Checks that NetworkCallback reports a tracked AdEventData as an ai_dsp_report action only when
 * the tracking response succeeds.
 */
package app.network

import ad.bid.AdEventData
import com.bytedance.sdk.djx.net.k3.Call
import com.bytedance.sdk.djx.net.k3.Response
import com.bytedance.sdk.djx.net.k3.ResponseBody
import com.bytedance.sdk.pai.idl.rpc.AiApiService
import com.evvidex.aiwdzs.splash.HomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdActionReportTest {

    @Test
    fun aTrackedBidAdEventIsReportedAsAnAiDspAction() {
        Robolectric.buildActivity(HomeActivity::class.java).setup() // starts the PAI SDK and its RPC service
        val call = object : Call {}
        val event = AdEventData().apply { setEventName("click"); setEventTime(1700L); setEcpm("12.5") }
        val before = AiApiService.reportedActions.size
        // The 500 response comes first and must add no report, otherwise the single() below fails.
        NetworkCallback(event, "tracked").onResponse(call, Response(500, "error", ResponseBody("")))
        NetworkCallback(event, "tracked").onResponse(call, Response(200, "OK", ResponseBody("")))
        val deadline = System.currentTimeMillis() + 20_000
        // Reporting is asynchronous, so this polls every 10 ms for up to 20 seconds.
        while (AiApiService.reportedActions.size == before && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val (action, params) = AiApiService.reportedActions.drop(before).single()
        assertEquals("ai_dsp_report", action)
        val json = JSONObject(params!!)
        // event_time comes back as the number 1700, while ecpm stays the string "12.5".
        assertEquals(listOf<Any>("click", 1700, "12.5"), listOf(json["event_name"], json["event_time"], json["ecpm"]))
    }
}
