// Stand-in for the closed PAI SDK's bid-ad tracking: a tracking URL (its OpenRTB ${AUCTION_PRICE}
// macro filled in) is fetched and, once it answers, NetworkCallback reports the event as an action;
// the other events go to the SDK's statistics (StatReporter).
package app.network

import ad.bid.AdEventData
import com.bytedance.sdk.djx.net.k3.Call
import com.bytedance.sdk.djx.net.k3.Response
import com.bytedance.sdk.djx.net.k3.ResponseBody
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import util.StatReporter

object AdReporter {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun trackUrl(url: String, price: String?, data: AdEventData) {
        val target = url.replace("\${AUCTION_PRICE}", price.orEmpty())
        val callback = NetworkCallback(data, target)
        val call = object : Call {}
        client.newCall(Request.Builder().url(target).build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call0: okhttp3.Call, e: IOException) = callback.onFailure(call, e)

            override fun onResponse(call0: okhttp3.Call, response: okhttp3.Response) = response.use {
                callback.onResponse(call, Response(it.code, it.message, ResponseBody(it.body?.string().orEmpty())))
            }
        })
    }

    @JvmStatic
    fun reportEvent(name: String, params: JSONObject) = StatReporter.sendEvent(name, params)

    @JvmStatic
    fun reportAdAction(query: String, adType: String, interactionType: String, action: String) =
        reportEvent(action, JSONObject().put("query", query).put("ad_type", adType).put("interaction_type", interactionType))

    @JvmStatic
    fun reportEventName(name: String) = reportEvent(name, JSONObject())
}
