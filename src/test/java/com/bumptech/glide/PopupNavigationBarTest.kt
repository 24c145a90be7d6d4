/*
 * Shows a centred confirm popup over the web screen. It checks that adjusting for the navigation
 * bar leaves the popup showing, with its first child moved up by exactly the platform's navigation
 * bar height.
 */
package com.bumptech.glide

import com.dream.common.ui.activity.WebActivity
import com.dream.senalib.advanced_popup.CenterConfirmPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupNavigationBarTest {
    @Test
    fun confirmPopupShowsLiftedByTheNavigationBarHeight() {
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        val popup = CenterConfirmPopup(activity)
        PopupHelper.adjustPopupForNavigationBar(popup, activity)
        val res = activity.resources
        // The height is read by name from the android package, so the expected value follows the
        // emulated device. The bar > 0 check stops a zero height from passing the translation
        // check trivially.
        val bar = res.getDimensionPixelSize(res.getIdentifier("navigation_bar_height", "dimen", "android"))
        assertTrue(popup.isShow)
        assertTrue(bar > 0)
        assertEquals(-bar.toFloat(), popup.getChildAt(0).translationY)
    }
}
