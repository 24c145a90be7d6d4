/*
 * Checks AppLinkOpener against Robolectric's package manager and checks the event bridge. A scheme
 * link that resolves to HomeActivity opens and reports its events in order. An unresolvable link
 * fails with the no-activity code and starts nothing. An explicit intent set on the model opens
 * directly, while a model with neither URL nor intent gives the null-intent code. The second test
 * checks which of AppLinkEventReporter's arguments reach the listener's AppLinkEvent.
 */
package com.ss.android.ad.applinksdk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.bytedance.android.ad.sdk.api.AdEventService
import com.ss.android.ad.applinksdk.api.AppLinkEventListener
import com.ss.android.ad.applinksdk.bridge.AppLinkEventReporter
import com.ss.android.ad.applinksdk.model.AppLinkEvent
import com.ss.android.ad.applinksdk.bridge.AppLinkServiceLocator
import com.ss.android.ad.applinksdk.core.AppLinkOpener
import com.ss.android.ad.applinksdk.model.AppLinkModel
import com.ss.android.ad.applinksdk.model.AppLinkResult
import com.ss.android.ad.applinksdk.model.EventConfig
import com.ss.android.ad.applinksdk.model.SdkSettings
import com.evvidex.aiwdzs.splash.HomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLinkOpenerTest {

    /**
     * Result codes are compared through this table rather than as literal numbers.
     */
    private val codes = AppLinkResult.AppLinkResultCodes.codes

    /**
     * Every model carries cid 7, the log extra "{}", and the given open URL and package; only the
     * URL and package differ between cases.
     */
    private fun model(url: String, pkg: String) = AppLinkModel.AppLinkModelBuilder()
        .withCid(7).withLogExtra("{}").withOpenUrl(url).withPackageName(pkg).build()

    @Test
    fun deepAndIntentLinksOpenTheirTargetAndMissingTargetsFail() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val home = ComponentName(activity, HomeActivity::class.java)
        shadowOf(activity.packageManager).addIntentFilterForActivity(home,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("aiwdzs") })
        val events = mutableListOf<String?>()
        // Only onAdEvent records labels. Registering the service with AppLinkServiceLocator makes
        // the opener's event labels land in events, as the asserts show.
        AppLinkServiceLocator.register(AdEventService::class.java, object : AdEventService {
            override fun onEventV3(label: String, params: JSONObject) {}
            override fun onAdEvent(tag: String?, label: String?, category: String?, value: Long, extra: JSONObject) { events += label }
        })
        val config = EventConfig.EventConfigBuilder().build()

        val opened = AppLinkOpener.openLinkWithContext(activity, model("aiwdzs://home", activity.packageName), config, SdkSettings(), null)
        assertTrue(opened.isSuccess)
        val started = shadowOf(activity).nextStartedActivity
        // Resolving the started intent confirms that it reaches HomeActivity through the filter,
        // not merely that some activity started.
        assertEquals(home, started.resolveActivity(activity.packageManager))
        assertEquals(listOf("applink_click", "deeplink_success", "open_url_app"), events)

        // Cleared so that the failure case's labels are checked on their own.
        events.clear()
        val missing = AppLinkOpener.openLinkWithContext(activity, model("nowhere://x", activity.packageName), config, SdkSettings(), null)
        assertFalse(missing.isSuccess)
        assertEquals(codes.noActivity(), missing.code)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("applink_click", "deeplink_failed"), events)

        // The URL is empty and the model holds an explicit component intent; openIntentLink opens
        // it and afterwards getOpenType reports 3.
        val intentModel = model("", activity.packageName).apply { setIntent(Intent().setComponent(home)) }
        assertTrue(AppLinkOpener.openIntentLink(activity, intentModel, config, null).isSuccess)
        assertEquals(home, shadowOf(activity).nextStartedActivity.component)
        assertEquals(3, intentModel.getOpenType())
        // With no URL, no package and no intent, the result code is nullIntent.
        assertEquals(codes.nullIntent(), AppLinkOpener.openIntentLink(activity, model("", ""), config, null).code)
    }

    /** The bridge hands an ad event's tag, label, extra value and JSON on to the host's listener. */
    @Test
    fun bridgeForwardsAnAdEventsData() {
        val got = mutableListOf<AppLinkEvent>()
        val reporter = AppLinkEventReporter().apply {
            appLinkEventListener = object : AppLinkEventListener {
                override fun onAppLinkEvent(event: AppLinkEvent) { got += event }
                override fun onEvent(eventName: String, params: JSONObject) {}
                override fun onEventV1(event: AppLinkEvent) {}
                override fun onEventV3(event: AppLinkEvent) {}
            }
        }
        // The checked event takes its tag from the second argument, its extra value from the
        // fourth as a Long and its label from the last; the first and third appear in none of the
        // checked fields.
        reporter.onEvent("ad", "open", 7, 9, JSONObject().put("k", 1), "open_url_app")
        val event = got.single()
        assertEquals(listOf("open", "open_url_app", 9L, 1), listOf(event.tag, event.label, event.extraValue, event.extra?.getInt("k")))
    }
}
