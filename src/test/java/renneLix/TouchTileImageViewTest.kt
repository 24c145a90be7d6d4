/*
 * Drives one TouchTileImageView under Robolectric through a scripted session: a 400x200 PNG is
 * written, loaded, fitted, double-tap zoomed, panned against its edge and then entered from a
 * thumbnail rect. Each part starts from the pose the previous one left, so the order matters.
 * Robolectric's main looper runs posted work only when idle() advances its clock, so each gesture
 * is followed by an idle long enough for its animation to finish.
 */
package renneLix

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixScales
import com.ixigua.touchtileimageview.TouchTileImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The zoomable tile viewer: loads an image through its tile pipeline, zooms, pans, settles, enters. */
@RunWith(RobolectricTestRunner::class)
class TouchTileImageViewTest {

    private fun idle(ms: Long = 16) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun touch(view: View, action: Int, x: Float, y: Float, downTime: Long) {
        // One downTime shared by all of a gesture's events ties its down, moves and up together.
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun showsAnImageFittedThenDoubleTapZoomsPanStaysInsideAndEnterAnimates() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TouchTileImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(1000, 2000)) })
        idle()
        val file = File(activity.cacheDir, "viewer.png")
        file.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.RGB_565).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        view.setImageFile(file)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for at most 20 s of wall-clock time, sleeping and idling the looper each round; if
        // time runs out, the assert below fails.
        while (view.layerState.currentLayer == null && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
        // The fit scale is min(1000/400, 2000/200) = 2.5, which gives 1000x500 with its top at
        // (2000 − 500) / 2 = 750.
        assertNotNull(view.layerState.currentLayer)
        // Fitted: 400x200 in 1000x2000 is scaled 2.5 and centred.
        assertEquals(RectF4(0f, 750f, 1000f, 1250f), RectF4(view.currentDisplayRect))
        assertEquals(400, view.layerState.currentLayer.provider.intrinsicWidth)

        // Double tap zooms in to the largest pose about the tap.
        val down = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 500f, 1000f, down)
        touch(view, MotionEvent.ACTION_UP, 500f, 1000f, down)
        // The short 100 ms gap between the two taps lets them count as one double tap.
        idle(100)
        val down2 = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 500f, 1000f, down2)
        touch(view, MotionEvent.ACTION_UP, 500f, 1000f, down2)
        idle(1000)
        val zoomed = MatrixScales.scaleOf(view.currentDisplayMatrix)
        // 3.75 is 1.5 times the fit scale; above it the image is over 1500 px wide and overhangs
        // the view on both sides.
        assertTrue("scale $zoomed", zoomed > 2.5f * 1.5f)
        assertTrue(view.canScrollHorizontally(1) && view.canScrollHorizontally(-1))

        // A pan to the right stops at the image's left edge.
        val panDown = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 100f, 1000f, panDown)
        // Moving from x 100 to 3000 drags 2900 px to the right, one frame per step.
        for (x in 200..3000 step 200) { idle(16); touch(view, MotionEvent.ACTION_MOVE, x.toFloat(), 1000f, panDown) }
        touch(view, MotionEvent.ACTION_UP, 3000f, 1000f, panDown)
        idle(1000)
        assertEquals(0f, view.currentDisplayRect.left, 1f)
        assertTrue(!view.canScrollHorizontally(-1))

        // Entering from a thumbnail starts at the thumbnail's rect and ends at the rest pose.
        view.setImageMatrix(view.baseRectMatrix)
        // enter() takes a screen rect, so the 200x100 thumbnail is offset by the view's screen
        // position.
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        view.enter(Rect(location[0] + 100, location[1] + 100, location[0] + 300, location[1] + 200))
        // This is read before any idling: the first frame already has the thumbnail's 200 px
        // width.
        assertEquals(200f, view.currentDisplayRect.width(), 1f)
        idle(1000)
        assertNull(view.animatorSet)
        assertEquals(RectF4(0f, 750f, 1000f, 1250f), RectF4(view.currentDisplayRect))
    }

    /** A rect rounded to whole pixels, so float noise does not fail the comparison. */
    private data class RectF4(val l: Int, val t: Int, val r: Int, val b: Int) {
        /**
         * Rounds each side to whole pixels, so 749.9996 becomes 750.
         */
        constructor(l: Float, t: Float, r: Float, b: Float) : this(Math.round(l), Math.round(t), Math.round(r), Math.round(b))
        constructor(rect: android.graphics.RectF) : this(rect.left, rect.top, rect.right, rect.bottom)
    }
}
