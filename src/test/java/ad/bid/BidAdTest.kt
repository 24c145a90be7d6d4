/*
 * Robolectric tests that take a bid ad through AdWrapper and AdViewFactory. Each test registers a
 * view for interaction, then either clicks it or attaches it to a window, and checks what reaches
 * the listener, the started activity, the StatReporter log and AiApiService. The listener appends
 * to the events list, which each test then reads. StatReporter output is recovered from
 * Robolectric's captured log by event prefix. MockWebServer stands in for the click tracker and is
 * shut down after every test.
 */
package ad.bid

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.alralin.ad.activity.WebViewActivity
import com.bytedance.sdk.pai.PaiTestSupport
import com.bytedance.sdk.pai.idl.model.Ad
import com.bytedance.sdk.pai.idl.model.BidData
import com.bytedance.sdk.pai.idl.model.Creative
import com.bytedance.sdk.pai.idl.model.CreativeType
import com.bytedance.sdk.pai.idl.model.InteractionType
import com.bytedance.sdk.pai.model.ad.AdInteractionListener
import com.bytedance.sdk.pai.proguard.admodel.AdWrapper
import com.bytedance.sdk.pai.idl.rpc.AiApiService
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BidAdTest {
    private val events = mutableListOf<String>()
    private val listener = object : AdInteractionListener {
        override fun onAdClicked(view: View?) { events += "clicked" }
        override fun onAdShow() { events += "shown" }
    }

    private fun bidAd() = Ad().apply {
        adId = "7"
        creative = Creative().apply {
            creativeId = 42L
            creativeType = CreativeType.IMAGE
            interactionType = InteractionType.LandingPage
            targetUrl = "http://127.0.0.1/landing"
        }
    }

    private val tracker = MockWebServer()

    @After
    fun stopTracker() = tracker.shutdown()

    /**
     * Keeps only StatReporter messages that begin with the event name followed by a space, so an
     * event whose name merely starts with the same text is not counted.
     */
    private fun sent(event: String) = ShadowLog.getLogsForTag("StatReporter").map { it.msg }.filter { it.startsWith("$event ") }

    @Test
    fun aClickOnARegisteredBidAdOpensItsLandingPage() {
        val app = PaiTestSupport.startSdk()
        tracker.enqueue(MockResponse())
        val ad = bidAd().apply {
            price = 1250L
            auctionPrice = "AP9"
            // The dollar sign is escaped so Kotlin leaves the AUCTION_PRICE placeholder literal.
            // The test expects it to be replaced by auctionPrice, which gives the path
            // /click?p=AP9 asserted below.
            creative.clickUrl = listOf(tracker.url("/click").toString() + "?p=\${AUCTION_PRICE}")
        }
        // reportedActions is read through the class and may already hold entries, so only those
        // added after this count are inspected.
        val before = AiApiService.reportedActions.size
        val button = Button(app)
        AdWrapper(AdViewFactory(BidData().apply { ads = listOf(ad) }, "cats"))
            .registerViewForInteraction(FrameLayout(app), mutableListOf(button), listener)
        button.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("http://127.0.0.1/landing", page.getStringExtra("url"))
        assertEquals(42L, page.getLongExtra("adId", 0))
        assertEquals(listOf("clicked"), events)
        assertEquals(1, sent("ad_click_event").count { "\"query\":\"cats\"" in it })
        assertEquals(1, sent("open_fallback_url").size)
        // The click URL is fetched with the auction price, then the click goes out as an ai_dsp_report.
        assertEquals("/click?p=AP9", tracker.takeRequest(20, TimeUnit.SECONDS)?.path)
        // The report arrives asynchronously, so this polls every 10 ms for up to 20 seconds until
        // a new entry appears. single() then fails if none or more than one arrived.
        val deadline = System.currentTimeMillis() + 20_000
        while (AiApiService.reportedActions.size == before && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val (action, params) = AiApiService.reportedActions.drop(before).single()
        assertEquals("ai_dsp_report", action)
        val report = JSONObject(params!!)
        // ecpm comes back as the string "1250" from price 1250, and ad_type as an empty string.
        assertEquals(listOf<Any>("click", "1250", ""), listOf(report["event_name"], report["ecpm"], report["ad_type"]))
    }

    @Test
    fun theShowIsReportedOnceWhenTheAdIsOnScreen() {
        PaiTestSupport.startSdk()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val wrapper = AdWrapper(AdViewFactory(BidData().apply { ads = listOf(bidAd()) }, "cats"))
        wrapper.registerViewForInteraction(container, mutableListOf<View>(container), listener)
        // Three seconds of main-looper time pass while the container is in no window, and no show
        // event may fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(emptyList<String>(), events)
        // Only after the container is attached and registered a second time does the show fire,
        // and it fires once.
        activity.setContentView(container)
        wrapper.registerViewForInteraction(container, mutableListOf<View>(container), listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("shown"), events)
        // The container ends with exactly one child even though it was registered twice.
        assertEquals(1, container.childCount)
        assertEquals(1, sent("ad_show_event").size)
    }
}
