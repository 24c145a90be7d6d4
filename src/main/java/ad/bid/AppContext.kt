/*
 * A Handler that serves four kinds of owner: the constructor used picks the owner and records it
 * in mode. Each message goes to that owner's callback according to mode and msg.what. The owner is
 * held only through a WeakReference, so after it is collected every message is dropped by the
 * early returns. Mode 0 polls an EmptyView's target view until enough of it is on screen, then
 * reports the ad show. Modes 1 and 2 forward video fetch outcomes, and every other mode forwards
 * ad event source results. Each message's obj must match the type its case casts to, or the cast
 * throws.
 */
package ad.bid

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dns.DnsConfig as FetchError
import app.network.AdReporter
import app.request.AdEventSource
import com.alralin.ad.model.EmptyView
import org.json.JSONObject
import app.transfer.FetchInfo as VideoInfo
import java.lang.ref.WeakReference

class AppContext : Handler {

    constructor(looper: Looper, callback: ViewHandler) : super(looper) {
        this.mode = 0
        target = WeakReference<Any>(callback as Any)
    }

    /**
     * This constructor takes no looper and runs on the looper supplied by LogProvider.DeviceInfo.
     */
    constructor(source: AdEventSource) : super(LogProvider.DeviceInfo.getLooper()) {
        this.mode = 3
        target = WeakReference<Any>(source as Any)
    }

    /**
     * Passing a null looper throws at construction because of the non-null assertion; the same
     * holds for the next constructor.
     */
    constructor(host: VideoFetch.FetchHost, looper: Looper?) : super(looper!!) {
        this.mode = 1
        target = WeakReference<Any>(host as Any)
    }

    constructor(fetcher: VideoFetch.VideoInfoFetcher, looper: Looper?) : super(looper!!) {
        this.mode = 2
        target = WeakReference<Any>(fetcher as Any)
    }

    @JvmField
    val target: WeakReference<Any>

    @JvmField
    val mode: Int

    override fun handleMessage(msg: Message) {
        when (this.mode) {
            0 -> {
                // Mode 0 relies on the stored ViewHandler also being an EmptyView, since it is
                // cast directly.
                val holder = target.get() as ViewHandler? ?: return
                val ad = holder as EmptyView
                val handler = ad.handler
                // Only message 1 is handled, and only while checking is true; once the view is
                // seen, checking is cleared, so any later message 1 does nothing.
                if (msg.what == 1 && ad.checking) {
                    val view = ad.targetView
                    if (view != null) {
                        // The ad counts as shown once at least 20% of a large enough view is on screen
                        var visible = false
                        try {
                            // A visibility of 0 is View.VISIBLE; views smaller than 20 pixels on
                            // either side never count as shown.
                            if (view.isShown && view.width >= 20 && view.height >= 20 && view.visibility == 0 && view.parent != null) {
                                val rect = Rect()
                                if (view.getGlobalVisibleRect(rect)) {
                                    val visibleSize = rect.height().toLong() * rect.width().toLong()
                                    val totalSize = view.height.toLong() * view.width.toLong()
                                    // Example: a 100 by 200 view has area 20000, and a visible
                                    // rect of 100 by 40 has area 4000. Then 4000 times 100 is
                                    // 400000, which meets 20 times 20000, so exactly 20 percent
                                    // passes. Cross-multiplying in longs avoids both integer
                                    // division and overflow.
                                    visible = totalSize > 0 && (visibleSize * 100) >= (20 * totalSize)
                                }
                            }
                        } catch (e: Throwable) {
                            // Any exception during measuring counts as not visible, so polling
                            // continues instead of stopping.
                            visible = false
                        }

                        if (!visible) {
                            // The check repeats every checkInterval milliseconds until the view
                            // becomes visible or checking is turned off.
                            handler.sendEmptyMessageDelayed(1, ad.checkInterval)
                            return
                        }

                        if (ad.checking) {
                            // Pending check messages are cleared so that the show is reported only
                            // once per visibility check.
                            handler.removeMessages(1)
                            ad.checking = false
                        }

                        val callback = ad.showCallback
                        if (callback != null) {
                            val ad = (callback as AdShowCallback).ad
                            val urls = ad.creative.showUrl
                            if (urls != null) {
                                // Only the first show URL is tracked.
                                urls[0]?.let {
                                    AdReporter.trackUrl(it, ad.auctionPrice, AdViewFactory.createBidReport(callback.holder, "show"))
                                }
                            }

                            var query = callback.holder.fallbackQuery
                            if (query == null) query = ""
                            val str = ad.creative.creativeType?.value.toString()

                            val json = JSONObject()
                            json.put("query", query)
                            json.put("ad_type", str)
                            json.put("interaction_type", ad.creative.interactionType?.value.toString())
                            AdReporter.reportEvent("ad_show_event", json)

                            // Tracking and the show event are already sent before this point, so a
                            // missing interaction callback only skips onAdShow.
                            val cb = callback.holder.interactionCallback ?: return
                            cb.onAdShow()
                        }
                    }
                }
            }
            1 -> {
                val host = target.get() as VideoFetch.FetchHost? ?: return
                val cb = host.callback ?: return
                // A message with what 1 carries a FetchError and one with what 2 carries an error
                // string; other values are ignored.
                when (msg.what) {
                    1 -> {
                        val url = msg.obj as FetchError
                        cb.onFetchFailed(url, null)
                    }
                    2 -> {
                        val err = msg.obj as String
                        cb.onFetchFailed(null, err)
                    }
                }
            }
            2 -> {
                val fetcher = target.get() as VideoFetch.VideoInfoFetcher? ?: return
                val callback = fetcher.callback ?: return
                val cancelled = fetcher.cancelled
                // Cancellation is checked before msg.what, so a cancelled fetcher gets
                // onFetcherCancelled for any message, even one carrying a result.
                if (cancelled) {
                    callback.onFetcherCancelled("fetcher is cancelled")
                    return
                } else {
                    when (msg.what) {
                        0 -> {
                            val sentence = msg.obj as FetchError
                            callback.onFetcherError(sentence)
                        }
                        1 -> {
                            val phrase = msg.obj as FetchError
                            callback.onFetchInfoResult(null, phrase)
                        }
                        2 -> {
                            val info = msg.obj as VideoInfo
                            callback.onFetchInfoResult(info, null)
                        }
                        3 -> {
                            val message = msg.obj as String
                            // arg1 is passed through unchanged as the first argument, next to the
                            // message text.
                            callback.onVideoStatusException(msg.arg1, message)
                        }
                    }
                    return
                }
            }
            else -> {
                // This branch covers mode 3 and any other mode value.
                val source = target.get() as AdEventSource? ?: return
                val cancelled = source.cancelled
                // Unlike mode 2, a cancelled source drops the message without telling its
                // callback.
                if (cancelled) return

                val handler = source.callback ?: return
                when (msg.what) {
                    // Message 0 reports cancellation without calling finish; messages 1 to 3 call
                    // finish on the source before invoking the callback.
                    0 -> handler.onCancelled()
                    1 -> {
                        source.finish()
                        handler.onFetcherError(msg.obj as FetchError)
                    }
                    2 -> {
                        source.finish()
                        handler.onDnsResult(null, msg.obj as FetchError)
                    }
                    3 -> {
                        source.finish()
                        handler.onDnsResult(msg.obj as JSONObject, null)
                    }
                }
            }
        }
    }
}
