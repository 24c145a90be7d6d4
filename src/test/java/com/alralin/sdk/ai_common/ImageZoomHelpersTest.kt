/*
 * Checks matrix helpers for showing and zooming an image, with every number following from a 1000
 * x 1000 view and a 400 x 300 image. It covers a fit that turns the image a quarter, a half turn
 * that keeps the image's bounds, interpolation between two scale matrices, and the values the
 * zoom-in and zoom-out strategies accept or compute.
 */
package com.alralin.sdk.ai_common

import android.graphics.Matrix
import android.graphics.RectF
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.ImageMatrices
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixEvaluator
import com.bytedance.sdk.commonsdk.biz.proguard.ai.zoom.ZoomInStrategy
import com.bytedance.sdk.commonsdk.biz.proguard.ai.zoom.ZoomOutStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renneLix.ImageRotation
import renneLix.TransitionMode

@RunWith(RobolectricTestRunner::class)
class ImageZoomHelpersTest {

    @Test
    fun rotatedFitsAndZoomStrategiesPlaceAndScaleTheImage() {
        val view = RectF(0f, 0f, 1000f, 1000f)
        val image = RectF(0f, 0f, 400f, 300f)
        // turned a quarter: 300 x 400, fitted into 1000 x 1000 (scale 2.5) and centred
        val shown = RectF()
        ImageMatrices.fitCenterRotated(view, image).matrix.mapRect(shown, image)
        // Turned a quarter, the image is 300 x 400. Scale 2.5 makes it 750 x 1000, which fills the
        // height, and centring leaves (1000 - 750) / 2 = 125 on each side, so it spans 125 to 875.
        assertEquals(RectF(125f, 0f, 875f, 1000f), shown)
        val half = ImageMatrices.computeRotatedMatrix(Matrix(), Matrix(), image, ImageRotation.ROTATE_180)
        half.mapRect(shown, image)
        // A half turn maps the 400 x 300 rect onto itself, so its bounds are unchanged.
        assertEquals(RectF(0f, 0f, 400f, 300f), shown)

        val start = Matrix().apply { setScale(1f, 1f) }
        val zoomed = Matrix().apply { setScale(2f, 2f) }
        val values = FloatArray(9)
        MatrixEvaluator().interpolate(0.5f, start, zoomed).getValues(values)
        // Halfway (0.5) between scale 1 and scale 2, the X scale is 1 + 0.5 x (2 - 1) = 1.5.
        assertEquals(1.5f, values[Matrix.MSCALE_X], 1e-4f)

        val zoomIn = ZoomInStrategy(zoomed)
        // With a target of scale 2, a scale of 1.5 is accepted and 1.7 is refused. For 1.5 and
        // 0.8, computeScale gives 0.5, and a copy of the target matrix matches.
        assertTrue(zoomIn.canApply(TransitionMode.Transition, 1.5f, view, view, 0f))
        assertFalse(zoomIn.canApply(TransitionMode.Transition, 1.7f, view, view, 0f))
        assertEquals(0.5f, zoomIn.computeScale(1.5f, 0.8f, view, view, 0f), 1e-4f)
        assertTrue(zoomIn.matchesMatrix(Matrix(zoomed)))

        val zoomOut = ZoomOutStrategy()
        assertTrue(zoomOut.matchesMatrix(start))
        // The identity matrix matches zoom-out. For a 1000 x 1200 rect at offset -300 in the 1000
        // x 1000 view, the scale is 0.75 and the maximum with scale 2 is 1.25.
        assertEquals(0.75f, zoomOut.computeScale(0f, 0f, view, RectF(0f, 0f, 1000f, 1200f), -300f), 1e-4f)
        assertEquals(1.25f, zoomOut.getMaxScale(0f, 2f, view, RectF(0f, 0f, 1000f, 1200f), -300f), 1e-4f)
    }
}
