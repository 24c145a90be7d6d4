/*
 * Checks ViewRectProvider's screen rect for a laid-out child scaled 1.5 times horizontally, and
 * its null answer for a never-attached view and for a null info; the subclass returns the info
 * itself as the view.
 */
package renneLix

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewRectProviderTest {

    @Test
    fun globalRectIsScaledOnScreenAndNullForADetachedView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        val root = FrameLayout(activity)
        root.addView(view, FrameLayout.LayoutParams(200, 100).apply { leftMargin = 30; topMargin = 40 })
        activity.setContentView(root)
        // Exact measure and layout fix the child's size and margins before any positions are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        view.scaleX = 1.5f
        val detached = View(activity)
        val provider = object : ViewRectProvider() {
            override fun getView(info: Any?): View? = info as View?
        }

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Width is 200 × 1.5 = 300 and height stays 100; the location, read after scaling, already
        // includes the shift.
        assertEquals(Rect(location[0], location[1], location[0] + 300, location[1] + 100), provider.getGlobalRect(view))
        assertNull(provider.getGlobalRect(detached))
        assertNull(provider.getVisibleRect(null))
    }
}
