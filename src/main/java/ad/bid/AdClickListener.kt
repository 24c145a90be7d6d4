/*
 * Handles a tap on an ad view by reporting the click and then opening the ad. There are three ways
 * to open it: the deep link in an installed app, a download, or an in-app web page. First it
 * tracks the creative's first click URL and sends an "ad_click_event" with query, creative type
 * and interaction type. If some activity resolves the deep link, it reports "open_url_app",
 * launches that app and posts a CancellableTask five seconds later, then returns. Otherwise it
 * reports "open_fallback_url" and branches on the interaction type: split-screen apps go to the
 * downloader, and everything else opens WebViewActivity.
 */
package ad.bid

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.context.ContextProvider
import adsdk.DownloaderManagerHolder
import app.network.AdReporter
import app.task3.CancellableTask
import com.bytedance.sdk.pai.idl.model.Ad
import com.bytedance.sdk.pai.idl.model.InteractionType
import com.alralin.ad.activity.WebViewActivity
import com.ss.android.a.a.b.a_2
import com.ss.android.a.a.b.b
import org.json.JSONObject

class AdClickListener(@JvmField val holder: AdViewFactory, @JvmField val view: View, @JvmField val ad: Ad) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.interactionCallback?.onAdClicked(view)

        // Only the first click URL is tracked; a null or empty list skips click tracking, but the
        // rest of the flow still runs.
        val url = ad.creative.clickUrl?.firstOrNull()

        if (url != null) {
            AdReporter.trackUrl(url, ad.auctionPrice, AdViewFactory.createBidReport(holder, "click"))
        }

        val query = holder.fallbackQuery ?: ""
        // Calling toString on a null value yields the text "null", so a creative without a type is
        // reported as ad_type "null" rather than being left out.
        val adType = ad.creative.creativeType?.value.toString()
        val interactionType = ad.creative.interactionType?.value.toString()

        val json = JSONObject()
        json.put("query", query)
        json.put("ad_type", adType)
        json.put("interaction_type", interactionType)
        AdReporter.reportEvent("ad_click_event", json)

        val deeplink = ad.creative.deeplinkUrl

        if (deeplink != null && !deeplink.isEmpty()) {
            val uri = Uri.parse(deeplink)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri

            val context = ContextProvider.getContext()
            val pm: PackageManager = context.packageManager
            // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, the ones
            // this intent could actually start; an empty result sends control to the fallback path
            // below.
            var defaultHandlers = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            if (!defaultHandlers.isEmpty()) {
                val trackingEvents = ad.creative.trackingEvent
                if (trackingEvents != null) {
                    for (event in trackingEvents) {
                        if (event.event == "open_url_app") {
                            val trackUrl = event.url
                            if (trackUrl != null) {
                                AdReporter.trackUrl(trackUrl, ad.auctionPrice, AdViewFactory.createBidReport(holder, "open_url_app"))
                            }
                        }
                    }
                }

                val qry = holder.fallbackQuery ?: ""
                val ty = ad.creative.creativeType?.value.toString()
                val it = ad.creative.interactionType?.value.toString()
                AdReporter.reportAdAction(qry, ty, it, "open_url_app")

                val dl = ad.creative.deeplinkUrl
                if (dl != null && !dl.isEmpty()) {
                    val u = Uri.parse(dl)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = u
                    // NEW_TASK is required when starting an activity from a context that is not an
                    // Activity, and the launch here uses the provider's context.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val ctx = ContextProvider.getContext()
                    ContextCompat.startActivity(ctx, i, null)

                    val runnable = CancellableTask(holder, 1)
                    // The early return keeps a successful deep-link launch from also reporting
                    // "open_fallback_url" and opening the download or web page.
                    ContextProvider.handler.postDelayed(runnable, 5000L)
                    return
                }
                return
            }
        }

        var trackingEvents = ad.creative.trackingEvent
        if (trackingEvents != null) {
            for (event in trackingEvents) {
                if (event.event == "open_fallback_url") {
                    val trackUrl = event.url
                    if (trackUrl != null) {
                        AdReporter.trackUrl(trackUrl, ad.auctionPrice, AdViewFactory.createBidReport(holder, "open_fallback_url"))
                    }
                }
            }
        }

        val qry = holder.fallbackQuery ?: ""
        val ty = ad.creative.creativeType?.value.toString()
        val it = ad.creative.interactionType?.value.toString()
        AdReporter.reportAdAction(qry, ty, it, "open_fallback_url")

        // The download path takes its ad from holder.adListener, not from this listener's ad; with
        // no adListener the click opens nothing.
        if (ad.creative?.interactionType == InteractionType.SplitScreenApp) {
            val listener = holder.adListener
            if (listener != null) {
                val downloader = DownloaderManagerHolder.getDownloader()
                val they = listener.ad
                val downloadUrl = they.creative.downloadUrl ?: ""
                val adId = they.adId
                val id = adId.toLong()
                val i = b.a_2().a()
                // The second builder argument is 0 when the creative has no market URL and 2 when
                // it has one.
                val ii = a_2.a_3()
                    .b(if (they.creative.marketUrl.isNullOrEmpty()) 0 else 2)
                    .a(0)
                    .a()
                downloader.a(downloadUrl, id, 2, i, ii)
            }
        } else {
            AdReporter.reportEventName("landing_start")
            val ctx = ContextProvider.getContext()
            val target = ad.creative.targetUrl ?: ""
            // A missing target URL is passed as an empty string and a missing creative id as 0,
            // under the extras "url" and "adId".
            val id = ad.creative.creativeId ?: 0L

            val intent = Intent(ctx, WebViewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("url", target)
                putExtra("adId", id)
            }
            ctx.startActivity(intent)
        }
    }
}
