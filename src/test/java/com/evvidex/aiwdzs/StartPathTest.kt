/*
 * Covers first and later launches. On a fresh start the splash shows the consent popup, and
 * agreeing stores privacy_agreed in AppKeyValueStore. The splash then starts the carousel, whose
 * third tap opens home. A second splash in the same test finds the flag set, shows no popup and
 * goes straight home. Rejecting consent finishes the splash and leaves the flag false, and a
 * config whose review_mode entry is "1" makes home load nav_app instead of nav_graph_app.
 * runSplash bridges the background-started progress job and the main looper.
 */
package com.evvidex.aiwdzs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.common.adn.AdController
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.AdOpVo
import com.dream.common.privacy.PrivacyXPopup
import com.evvidex.aiwdzs.activity.CarouselActivity
import com.evvidex.aiwdzs.splash.HomeActivity
import com.evvidex.aiwdzs.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @After
    fun clearConfig() {
        AdController.config = null
    }

    /**
     * Depth-first search of the decor view that returns the first popup found, or null.
     */
    private fun findPopup(view: View): PrivacyXPopup? {
        if (view is PrivacyXPopup) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findPopup(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** Waits for the progress bar that the consent callback starts off the main thread, then runs it out. */
    private fun runSplash(splash: SplashActivity) {
        val deadline = System.currentTimeMillis() + 20_000
        // First phase: sleep-polls, without idling, until the progress job has been started by the
        // consent callback's background work or has already finished, for at most 20 seconds.
        while (!splash.progressJob.isActive && !splash.progressJob.isCompleted && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        // start() posts the job to the main thread after it turns active: idle until it navigates.
        do {
            // Second phase: each round advances the main clock 20 seconds, repeating until the
            // splash starts an activity or the same 20-second wall-clock deadline shared with the
            // first phase passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        } while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline)
    }

    @Test
    fun firstStartShowsConsentThenCarouselThenHome_secondStartGoesHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val popup = findPopup(splash.window.decorView)
        assertNotNull("consent popup on first run", popup)
        popup!!.findViewById<Button>(R.id.btn_agree).performClick()
        // The flag is already stored when the click returns.
        assertTrue(AppKeyValueStore.getBoolean("privacy_agreed", false))
        runSplash(splash)
        assertEquals(CarouselActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        val carousel = Robolectric.buildActivity(CarouselActivity::class.java).setup().get()
        repeat(3) { carousel.binding.tvNext.performClick() }
        // After three taps the index stays at 2 and home has been started.
        assertEquals(2, carousel.currentIndex)
        assertEquals(HomeActivity::class.java.name, shadowOf(carousel).nextStartedActivity.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // With no config set, home has five tabs and uses nav_graph_app starting at homeFragment.
        assertEquals(5, home.binding.bottomNavigation.menu.size())
        assertEquals(R.id.nav_graph_app, home.navController!!.graph.id)
        assertEquals(R.id.homeFragment, home.navController!!.currentDestination!!.id)

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // privacy_agreed persists from the agree click above, so this start shows no popup and
        // goes to home.
        assertNull("no consent popup once agreed", findPopup(again.window.decorView))
        runSplash(again)
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun rejectingConsentClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        findPopup(splash.window.decorView)!!.findViewById<Button>(R.id.btn_reject).performClick()
        assertTrue(splash.isFinishing)
        // Reading with a default of true shows that the key was written as false rather than left
        // absent.
        assertTrue(!AppKeyValueStore.getBoolean("privacy_agreed", true))
    }

    @Test
    fun reviewModeConfigPicksTheReviewGraph() {
        // The static config is set before home is built, because the graph is picked at build
        // time. clearConfig resets it afterwards.
        AdController.config = AdConfigResponse(adOpVos = listOf(AdOpVo("review_mode", "1")))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(R.id.nav_app, home.navController!!.graph.id)
    }
}
