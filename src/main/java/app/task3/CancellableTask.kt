/*
 * Runs one small job per instance: run() switches on taskId and casts target to the type that job
 * expects, so the pair passed to the constructor must match. The jobs cover a loading popup
 * refresh, deep-link ad reporting, player release, video model loading, a stats reset, a DNS
 * lookup with a competing failure report, web view and dialog chores, and a batched HTTP report
 * with retries. Jobs 8 and 9 share the resolver's completed flag, checked and set under a lock on
 * the resolver class, so whichever gets there first reports and the other stays silent.
 */
package app.task3

import ad.bid.AdViewFactory
import app.cache.VideoModelCache
import app.common.AppContextHolder
import app.diagnostics.DeviceInfo
import app.diagnostics.Logger
import app.common.ErrorMapper
import app.dns.DnsConfig
import app.http.HttpClient
import app.http.HttpManager
import app.lifecycle.AppStateMonitor
import app.request.AdEventSource as DnsResolver
import app.report.ReportManager
import app.player.EventRecord
import app.player.PlaybackStatsCollector
import app.network.AdReporter
import app.util.JsonUtils
import app.util.OpenConfig
import ad.bid.VideoFetch.VideoInfoFetcher
import app.support.util.PlayerSession
import BribeDex.MultiModeWebViewClient

import android.app.Dialog
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup

import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.material.transition.MaterialFade
import com.lxj.xpopup.enums.LoadingStyle
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ss.mediakit.medialoader.AVMDLDataLoader
import com.tencent.connect.auth.a_2
import com.tencent.connect.common.AssistActivity
import com.tencent.open.TDialog

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.Inet6Address
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.HashMap

import sdklog.FileLogger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable that performs one of several small jobs on [target], chosen by [taskId].
 */
class CancellableTask(
    @JvmField var target: Any?,
    @JvmField val taskId: Int
) : Runnable {

    /**
     * Wraps the resolver in a WeakReference and selects job 9, so this runnable does not keep the
     * resolver reachable; if the resolver has been collected by run time, the job does nothing.
     */
    constructor(resolver: DnsResolver) : this(WeakReference(resolver), 9)

    /**
     * Runs on the calling thread, and each branch does its own cast of target. Any id outside 0 to
     * 13, negatives included, reaches the report branch at the end.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                with(target as LoadingPopupView) {
                    // Animates only while the popup is attached. beginDelayedTransition records
                    // the container's current layout, so the visibility changes below fade and
                    // resize over animationDuration instead of jumping.
                    if (!isDetached) {
                        val set = TransitionSet()
                            .setDuration(animationDuration.toLong())
                            .addTransition(MaterialFade()).addTransition(ChangeBounds())
                        TransitionManager.beginDelayedTransition(centerPopupContainer, set)
                    }
                    // A null or empty title hides the title view rather than showing blank text.
                    if (title.isNullOrEmpty()) {
                        XPopupUtils.setVisible(tv_title, false)
                    } else {
                        XPopupUtils.setVisible(tv_title, true)
                        tv_title?.text =
                            title
                    }
                    // Spinner style shows loadingView and hides progressBar, and any other style
                    // does the reverse, so exactly one indicator is visible.
                    if (loadingStyle === LoadingStyle.Spinner) {
                        XPopupUtils.setVisible(
                            progressBar, false
                        )
                        XPopupUtils.setVisible(
                            loadingView, true
                        )
                    } else {
                        XPopupUtils.setVisible(
                            progressBar, true
                        )
                        XPopupUtils.setVisible(
                            loadingView, false
                        )
                    }
                }
            }

            // Deep link result: success if the app went to the background, failure otherwise
            1 -> {
                var isBackground: Boolean = false
                // Counts the app no longer being in the foreground as the deep link having opened
                // something else. The state is read when this runs, so the verdict depends on when
                // the runnable is executed.
                if (!AppStateMonitor.getInstance().isAppForeground) {
                    isBackground = true
                }
                if (isBackground) {
                    (target as AdViewFactory).ad?.creative?.trackingEvent?.let { trackingList ->
                        for (event in trackingList) {
                            // Fires each tracking entry named dpl_success, skipping an entry when
                            // its url is null or the ad's auctionPrice is null.
                            if (event.event == "dpl_success") {
                                val url = event.url
                                if (url != null) {
                                    (target as AdViewFactory).ad?.auctionPrice?.let { price ->
                                        AdReporter.trackUrl(
                                            url,
                                            price,
                                            AdViewFactory.createBidReport(
                                                target as AdViewFactory, "dpl_success"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Falls back to an empty id when adId is null. A missing creativeType or
                    // interactionType becomes the string "null", because toString on a null value
                    // yields that.
                    var ad_id = ""
                    (target as AdViewFactory).adId?.let { adId ->
                        ad_id = adId
                    }
                    val creativeType = (target as AdViewFactory).ad?.creative?.creativeType?.value
                    val interactionType =
                        (target as AdViewFactory).ad?.creative?.interactionType?.value
                    AdReporter.reportAdAction(
                        ad_id, creativeType.toString(), interactionType.toString(), "dpl_success"
                    )
                } else {
                    (target as AdViewFactory).ad?.creative?.trackingEvent?.let { trackingList ->
                        for (event in trackingList) {
                            // Mirrors the success path with dpl_failed, used when the app is still
                            // in the foreground.
                            if (event.event == "dpl_failed") {
                                val url = event.url
                                if (url != null) {
                                    (target as AdViewFactory).ad?.auctionPrice?.let { price ->
                                        AdReporter.trackUrl(
                                            url,
                                            price,
                                            AdViewFactory.createBidReport(
                                                target as AdViewFactory, "dpl_failed"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    var ad_id = ""
                    (target as AdViewFactory).adId?.let { adId ->
                        ad_id = adId
                    }
                    val creativeType = (target as AdViewFactory).ad?.creative?.creativeType?.value
                    val interactionType =
                        (target as AdViewFactory).ad?.creative?.interactionType?.value
                    AdReporter.reportAdAction(
                        ad_id, creativeType.toString(), interactionType.toString(), "dpl_failed"
                    )
                }
            }

            2 -> {
                // Ends the whole process at once with status 0, so nothing queued after this
                // runnable gets to run.
                System.exit(0)
            }

            3 -> {
                AVMDLDataLoader.`oOooOęoOooOၑę`(target as AVMDLDataLoader)
            }

            4 -> {
                // The cast is nullable, so a cleared target skips the job. After release, target
                // is set to null so a second run does not release again; if release throws, the
                // error is logged and target is kept.
                if ((target as PlayerSession?) != null) {
                    try {
                        Logger.info("TTVideoEngine", "MyReleaseRunnable release")
                        (target as PlayerSession).release()
                        target = null
                    } catch (e: Exception) {
                        Logger.error("TTVideoEngine", e.toString())
                    }
                }
            }

            5 -> {
                // Deletes the File held in target through DeviceInfo; no result is checked here.
                DeviceInfo.delete(target as File)
            }

            // Use the cached video model if there is one, otherwise fetch it from the API
            6 -> {
                // Tries the cache first: a row with non-empty modelJson is parsed and applied, and
                // the return skips the network path.
                val modelFromDb = VideoModelCache.query((target as VideoInfoFetcher).cacheKey)
                if (modelFromDb != null && !TextUtils.isEmpty(modelFromDb.modelJson)) {
                    try {
                        val json = JSONObject(modelFromDb.modelJson)
                        Logger.info("VideoInfoFetcher", "using videomodel from DB")
                        VideoInfoFetcher.applyVideoModel(
                            target as VideoInfoFetcher, json, modelFromDb
                        )
                        return
                    } catch (e: Exception) {
                        // A parse or apply failure is only logged, so control falls through to the
                        // API path as if there were no cache.
                        Logger.error("VideoInfoFetcher", e.toString())
                    }
                }
                // Without a usable cached model and without a key there is nothing to fetch, so
                // the fetcher receives error -9999 instead.
                if (TextUtils.isEmpty((target as VideoInfoFetcher).key)) {
                    (target as VideoInfoFetcher).onError(
                        DnsConfig(
                            "kTTVideoErrorDomainFetchingInfo",
                            -9999,
                            0,
                            "apistring empty and no cache"
                        )
                    )
                } else {
                    (target as VideoInfoFetcher)
                        .fetch((target as VideoInfoFetcher).key)
                }
            }

            // Starts a fresh stats period. A new EventRecord and the config both take the
            // collector's current key, then both trackers get new maps, zeroed totals and cleared
            // records, so no data from the previous key carries over.
            7 -> {
                (target as PlaybackStatsCollector).eventRecord =
                    EventRecord((target as PlaybackStatsCollector).key)
                (target as PlaybackStatsCollector).config.key =
                    (target as PlaybackStatsCollector).key
                with(
                    (target as PlaybackStatsCollector).eventTracker
                ) {
                    cachedKeyBytes = HashMap()
                    totalBytes = 0L
                    records.clear()
                }
                with(
                    (target as PlaybackStatsCollector).counterTracker
                ) {
                    values = HashMap()
                    count = 0
                    records.clear()
                }
            }

            // Resolves the host on this thread; only the first result or error is reported
            8 -> {
                // getByName blocks this thread until the lookup ends. On failure the exception
                // message goes out as error -9968, but only if completed was not already set by
                // job 9 or an earlier report.
                try {
                    (target as DnsResolver).resolvedAddress =
                        InetAddress.getByName((target as DnsResolver).host)
                } catch (e: Throwable) {
                    Logger.logException(e)
                    // Locking the resolver class rather than the instance makes this check-and-set
                    // atomic with job 9's, across all resolvers.
                    synchronized(DnsResolver::class.java) {
                        if (!(target as DnsResolver).completed) {
                            (target as DnsResolver).completed = true
                            (target as DnsResolver).reportError(
                                DnsConfig(
                                    "kTTVideoErrorDomainLocalDNS",
                                    -9968,
                                    0,
                                    e.message
                                )
                            )
                        }
                    }
                    return
                }
                // A null address without an exception is reported as -9998 under the same
                // first-wins rule.
                var hostAddress: String?
                if ((target as DnsResolver).resolvedAddress == null) {
                    synchronized(DnsResolver::class.java) {
                        if (!(target as DnsResolver).completed) {
                            (target as DnsResolver).completed = true
                            (target as DnsResolver).reportError(
                                DnsConfig("kTTVideoErrorDomainLocalDNS", -9998)
                            )
                        }
                    }
                } else {
                    // IPv6 literals are wrapped in brackets, for example ::1 becomes [::1], the
                    // form IPv6 hosts take in URLs; IPv4 strings pass unchanged.
                    hostAddress = (target as DnsResolver).resolvedAddress?.hostAddress
                    if ((target as DnsResolver).resolvedAddress is Inet6Address) {
                        hostAddress = String.format("[%s]", hostAddress)
                    }
                    // Claims completion under the lock, returning if job 9 already reported. The
                    // error or message below is sent after the lock is released, once this path
                    // holds the claim.
                    synchronized(DnsResolver::class.java) {
                        if ((target as DnsResolver).completed) {
                            return
                        }
                        (target as DnsResolver).completed = true
                    }
                    // hostAddress can still be null at this point; that case is reported as -9997.
                    if (hostAddress == null) {
                        (target as DnsResolver).reportError(
                            DnsConfig("kTTVideoErrorDomainLocalDNS", -9997)
                        )
                    } else {
                        // Packs the single address as {"ips":[address],"time":millis}. A
                        // JSONException is only logged, so a partly filled object may still be
                        // sent.
                        val jSONObject = JSONObject()
                        val jSONArray = JSONArray()
                        jSONArray.put(hostAddress)
                        try {
                            jSONObject.put("ips", jSONArray)
                            jSONObject
                                .put("time", System.currentTimeMillis())
                        } catch (e2: JSONException) {
                            Logger.logException(e2)
                        }
                        // Hands the result over as message what 3 on the resolver's handler, so
                        // whoever consumes it runs on that handler's thread.
                        val handler = (target as DnsResolver).handler
                        handler.sendMessage(
                            handler.obtainMessage(3, jSONObject)
                        )
                    }
                }
            }

            // Reports a failure if the resolver is still alive and has not finished yet
            9 -> {
                ((target as WeakReference<*>).get() as DnsResolver?)
                    ?.let { resolver ->
                        synchronized(DnsResolver::class.java) {
                            // Sets completed before reporting -10000, so a lookup in job 8 that
                            // finishes later finds the flag set and stays silent.
                            if (!resolver.completed) {
                                resolver.completed = true
                                resolver.reportError(
                                    DnsConfig(
                                        "kTTVideoErrorDomainLocalDNS", -10000
                                    )
                                )
                            }
                        }
                    }
            }

            10 -> {
                // Loads the URL held by the stub into its web view, and does nothing when no web
                // view is set.
                val stub = (target as MultiModeWebViewClient).host as a_2
                val webView = stub.`O0oO0űO0oO0ƙű`
                if (webView != null) {
                    webView.loadUrl(stub.`O0oooŷO0oooـŷ`)
                }
            }

            // Logs the delayed finish, then finishes the activity held in target.
            11 -> {
                FileLogger.logInfo(
                    "openSDK_LOG.AssistActivity", "onActivityResult finish delay"
                )
                (target as AssistActivity).finish()
            }

            // Clears the padding of the decor view's first child. The chain stops quietly if the
            // window, the decor view or the child is missing.
            12 -> {
                (target as TDialog)
                    .window?.decorView?.let { decor ->
                        (decor as ViewGroup)
                            .getChildAt(0)?.setPadding(0, 0, 0, 0)
                    }
            }

            13 -> {
                // Any exception from dismiss is logged and swallowed, so the runnable returns
                // normally.
                try {
                    (target as Dialog).dismiss()
                } catch (e: Exception) {
                    FileLogger.logError(
                        "openSDK_LOG.DialogUtils", "dismiss dialog exception", e
                    )
                }
            }

            else -> {
                try {
                    // Null params mean there is nothing to send, so the job returns before any
                    // network work or trace.
                    val params = (target as ReportManager).buildReportParams()
                    if (params == null) {
                        return
                    }
                    FileLogger.logDebug(
                        "openSDK_LOG.ReportManager",
                        "-->doReportVia, params: $params"
                    )
                    val appContext = AppContextHolder.context
                    val maxRetries: Int =
                        OpenConfig.getInstance(
                            appContext,
                            null
                        ).getInt("Common_HttpRetryCount")

                    // A configured count of 0 means 2 attempts. A value of 3 allows at most three
                    // attempts, since attempt is compared with this after each try.
                    val retryCount = if (maxRetries == 0) 2 else maxRetries
                    var gotProperResponse: Boolean = false

                    var totalDnsCost: Long = 0L
                    var totalRequestCost: Long = 0L

                    var resultCode = 0
                    // startTime feeds the trace below. It is reset on each socket timeout, so
                    // after a timeout the trace measures from the end of the last timed-out
                    // attempt.
                    var startTime = SystemClock.elapsedRealtime()

                    // A non-200 status stops at once; other failures retry until the budget runs out
                    var attempt = 0
                    // Example with retryCount 2: attempt 1 times out and sets resultCode -8, and 1
                    // < 2 so it loops. Attempt 2 times out, and 2 >= 2 ends the loop with
                    // gotProperResponse false.
                    while (true) {
                        attempt++
                        try {
                            val response = (HttpManager.getInstance().client as HttpClient).post(
                                "https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report",
                                params
                            )
                            FileLogger.logDebug(
                                "openSDK_LOG.ReportManager",
                                "-->reportVia: statusCode ${response.code}"
                            )
                            val resultJson = JsonUtils.parseJson(response.body)
                            // Costs come from the latest response only and are zeroed by every
                            // failure branch, so the trace never mixes figures from different
                            // attempts.
                            totalDnsCost = response.dnsCost
                            totalRequestCost = response.requestCost

                            // A non-200 status becomes resultCode and ends the loop without
                            // further attempts.
                            if (response.code != 200) {
                                resultCode = response.code
                                gotProperResponse = false
                                break
                            }
                            // A missing or non-integer ret counts as not OK instead of throwing to
                            // the outer handler.
                            val retOk = try {
                                resultJson.getInt("ret") == 0
                            } catch (e: JSONException) {
                                false
                            }
                            // Success needs ret 0 or a nonzero request cost. Otherwise the 200
                            // reply falls to the attempt check below and may be retried.
                            if (retOk || totalRequestCost != 0L) {
                                gotProperResponse = true
                                break
                            }
                        } catch (e: SocketTimeoutException) {
                            startTime = SystemClock.elapsedRealtime()
                            resultCode = -8
                            totalDnsCost = 0L
                            totalRequestCost = 0L
                        } catch (e: JSONException) {
                            resultCode = -4
                            totalDnsCost = 0L
                            totalRequestCost = 0L
                        } catch (e: IOException) {
                            resultCode = ErrorMapper.getErrorCode(e)
                            totalDnsCost = 0L
                            totalRequestCost = 0L
                        } catch (e: Exception) {
                            resultCode = -6
                            // Any other exception sets attempt to retryCount, so the check below
                            // ends the loop at once with resultCode -6.
                            attempt = retryCount
                            totalDnsCost = 0L
                            totalRequestCost = 0L
                        }
                        if (attempt >= retryCount) {
                            gotProperResponse = false
                            break
                        }
                    }

                    // The trace is sent once per run, after the loop, with the final resultCode
                    // and costs, whatever the outcome.
                    ReportManager.reportTrace(
                        "mapp_apptrace_sdk",
                        startTime,
                        totalDnsCost,
                        null,
                        totalRequestCost,
                        resultCode
                    )
                    if (!gotProperResponse) {
                        val pendingReports = (target as ReportManager).pendingReports
                    }
                    ((target as ReportManager).pendingReports as MutableList<*>).clear()
                    // pendingReports has been cleared just above on both outcomes. This log then
                    // records whether the upload succeeded and the final resultCode.
                    FileLogger.logDebug(
                        "openSDK_LOG.ReportManager",
                        "-->doReportVia, uploadSuccess: $gotProperResponse resultCode: $resultCode"
                    )
                } catch (e: Throwable) {
                    // Any Throwable from building, sending or tracing is logged at level 1 and
                    // swallowed, so run returns normally to whatever thread executes it.
                    FileLogger.log(
                        1,
                        "openSDK_LOG.ReportManager",
                        "-->doReportVia, exception in serial executor.",
                        e
                    )
                }
            }
        }
    }
}
