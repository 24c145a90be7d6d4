/*
 * Checks that VideoPlaybackHelper puts saving behind an unlock listener. The gate blocks only the
 * download biz type and keeps the UnlockCallback handed to each flow start. Clicking save starts a
 * flow, and only a confirm with true leads to the saved toast; a confirm with false saves nothing.
 */
package com.bytedance.sdk.pai

import android.app.Activity
import android.view.View
import android.widget.VideoView
import com.bytedance.sdk.pai.core.widget.video.IPAIVideoUnlockListener
import com.bytedance.sdk.pai.core.widget.video.VideoPlaybackHelper
import com.bytedance.sdk.pai.interfaces.PAIVideoBizType
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PaiVideoPlaybackTest {

    @Test
    fun saveWaitsForTheUnlockAnswer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The 64 bytes only give the helper an existing file to save.
        val video = File(activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        var pending: UnlockCallback? = null
        val gate = object : IPAIVideoUnlockListener {
            override fun isBlock(bizType: PAIVideoBizType) = bizType == PAIVideoBizType.BIZ_TYPE_VIDEO_DOWNLOAD
            override fun unlockFlowStart(bizType: PAIVideoBizType, callback: UnlockCallback) { pending = callback }
        }
        val save = View(activity)
        // bind takes three views; only the third is clicked here, and the first two are blank
        // views.
        VideoPlaybackHelper(VideoView(activity), video, gate).bind(View(activity), View(activity), save)

        save.performClick()
        // A false answer must show no toast, so nothing was saved.
        pending!!.onConfirm(false, null)
        assertNull(ShadowToast.getTextOfLatestToast())
        // A second click starts a fresh flow and replaces pending with its callback.
        save.performClick()
        pending!!.onConfirm(true, null)
        assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast())
    }
}
