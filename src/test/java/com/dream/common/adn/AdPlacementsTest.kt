/*
 * Tests AdManager's placements against AdController's shared state. adLocationData holds the slot
 * codes for the banner, start-up, tab and page half screens. config holds AdOpVo switches, each
 * key set to "1" to turn it on. No network fills an ad in tests, so each request logs a line under
 * the MediationAdvertising tag, and noFills reads those lines to see which slots were asked. reset
 * clears config and turns ads back on after each test, because both are static.
 */
package com.dream.common.adn

import android.os.Looper
import android.widget.LinearLayout
import backend.Backend
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.AdLocationResponse
import com.dream.common.api.model.AdOpVo
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.splash.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {

    /**
     * Every half-screen key shown through showHalfScreenAd, including the clear-screen and tab
     * interstitial keys.
     */
    private val halfKeys = listOf(
        "ad_first_half", "ad_creation_input_half", "ad_vip_half", "ad_video_result_half",
        "ad_video_input_half", "ad_video_example_half", "ad_painting_result_half",
        "ad_painting_input_half", "ad_painting_example_half", "ad_me_video_half",
        "ad_me_paint_half", "ad_me_creation_half", "interstitial_ad_on_clear",
        "interstitial_ad_on_tab_1", "interstitial_ad_on_tab_3", "interstitial_ad_on_tab_4",
        "interstitial_ad_on_tab_5",
    )
    /**
     * The favourite interstitial key, used here with showMediationBannerAd.
     */
    private val bannerKey = "interstitial_ad_id_on_favorite"

    private fun noFills() = ShadowLog.getLogsForTag("MediationAdvertising").map { it.msg }

    /**
     * Switches on exactly the given keys and gives fixed slot codes, so log lines can be matched
     * by code.
     */
    private fun configure(vararg keys: String) {
        AdController.adLocationData = AdLocationResponse(
            banner = "B1", startHalfScreen = "H0", tabHalfScreen = "HT", pageHalfScreen = "HP")
        AdController.config = AdConfigResponse(keys.map { AdOpVo(it, "1") })
    }

    @After
    fun reset() {
        AdController.config = null
        AdManager.setAdEnabled(true)
    }

    @Test
    fun everyPlacementAsksTheNetworkAndGoesOnWithoutAnAd() {
        // All placements on, so every call should reach the network.
        configure(*(halfKeys + bannerKey).toTypedArray())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Creating HomeActivity alone already asked for a half screen.
        assertTrue(noFills().any { it.startsWith("half screen") })
        var done = 0
        // Each callback runs once despite the no-fill, so the count equals the number of keys.
        halfKeys.forEach { AdManager.showHalfScreenAd(it, home) { done++ } }
        assertEquals(halfKeys.size, done)
        val container = LinearLayout(home)
        AdManager.showMediationBannerAd(bannerKey, container, "left")
        // With no fill, the banner adds nothing to its container and logs its code and side.
        assertEquals(0, container.childCount)
        assertTrue(noFills().contains("banner B1 (left): no fill"))
        // After the first half-screen use, tab keys take the tab slot and others the page slot.
        assertTrue(noFills().contains("half screen HT: no fill"))
        assertTrue(noFills().contains("half screen HP: no fill"))
        // No placement moved the Home screen off its start destination.
        assertEquals(R.id.homeFragment, home.navController!!.currentDestination!!.id)
    }

    @Test
    fun switchedOffPlacementsSkipTheNetworkButCallBack() {
        // review_mode among the switches makes the first call skip the network.
        configure("ad_vip_half", "review_mode")
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var done = 0
        AdManager.showHalfScreenAd("ad_vip_half", activity) { done++ }
        // Review mode is now off, but ads are disabled globally, so the second call also skips.
        configure("ad_vip_half")
        AdManager.setAdEnabled(false)
        AdManager.showHalfScreenAd("ad_vip_half", activity) { done++ }
        AdManager.setAdEnabled(true)
        // Ads on again, but ad_me_video_half is not switched on, so the third call skips too.
        AdManager.showHalfScreenAd("ad_me_video_half", activity) { done++ }
        assertEquals(3, done)
        // All three calls ended without any half-screen request.
        assertTrue(noFills().none { it.startsWith("half screen") })
    }

    @Test
    fun theStandInServersConfigSwitchesThePlacements() {
        // deviceSession fills AdController.config from the server's answer.
        Backend.deviceSession()
        assertTrue(AdController.config != null)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertFalse(AdManager.isReviewMode())
        var done = 0
        // Every key still calls back once, though none of them reaches the network.
        halfKeys.forEach { AdManager.showHalfScreenAd(it, home) { done++ } }
        assertEquals(halfKeys.size, done)
        // The server's config switches no placement on, so the network is never asked.
        assertTrue(noFills().none { it.startsWith("half screen") })
    }

    @Test
    fun aTabPlacementWithoutACodeAsksTheServersDefaultSlot() {
        Backend.deviceSession()
        // Only tab_3 is on, and no configure call is made, so the slot codes are the server's.
        AdController.config = AdConfigResponse(listOf(AdOpVo("interstitial_ad_on_tab_3", "1")))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the painting tab is what the half-screen request below must follow from, since
        // only a tab key is switched on.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.paintingFragment
        // Idling runs the navigation and the ad request it causes before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.paintingFragment, home.navController!!.currentDestination!!.id)
        // The server's start-up half-screen slot, or its tab slot once a half screen was shown.
        assertTrue(noFills().any { it.matches(Regex("half screen 96000000[56]: no fill")) })
    }
}
