/*
 * Feeds one fixed set of window insets to screens and checks the padding each root applies. The
 * systemBars insets are 0 left, 60 top, 30 right and 48 bottom, and statusBars is 60 top only, so
 * every expected padding value traces back to one of those sides.
 */
package com.evvidex.aiwdzs

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenInsetsTest {
    private val bars = WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 60, 30, 48))
        .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 60, 0, 0))
        .build()

    private fun padding(view: View) = listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

    @Test
    fun screensKeepClearOfTheSystemBars_homeLeavesTheBottomToItsNavigation() {
        Backend.start()
        val history = Robolectric.buildActivity(QueryCreationActivity::class.java).setup().get()
        ViewCompat.dispatchApplyWindowInsets(history.binding.root, bars)
        // Of 0, 60, 30 and 48 only the top 60 appears, so this screen pads for the status bar
        // alone.
        assertEquals(listOf(0, 60, 0, 0), padding(history.binding.root))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ViewCompat.dispatchApplyWindowInsets(home.binding.root, bars)
        // Home takes all system bars but the bottom; its tab only the status bar.
        assertEquals(listOf(0, 60, 30, 0), padding(home.binding.root))
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment!!
        // The tab fragment's view also pads 60 at the top, so home's root and its tab both carry
        // the status bar height.
        assertEquals(listOf(0, 60, 0, 0), padding(tab.requireView()))
    }
}
