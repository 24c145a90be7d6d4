/*
 * Drives the face-swap screen under Robolectric. The SDK is started, FaceSwapActivity is launched
 * through its own start helper with a template made from a blue PNG, the image chooser is answered
 * with a picked file, and the swap is triggered. One test follows a real image to a result whose
 * manifest names the app id as producer, then saves it. The other picks a text file with a .png
 * name and checks the failure state and its reset button. Both poll with runUntil, because the
 * swap result arrives on another thread.
 */
package com.bytedance.sdk.pai

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.core.widget.faceswap.FaceSwapActivity
import com.bytedance.sdk.pai.core.widget.faceswap.R
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIFaceSwapTplCfg
import com.bytedance.sdk.pai.model.PAIManifestReadRequest
import com.bytedance.sdk.pai.model.PAIManifestReadResult
import com.bytedance.sdk.pai.model.PAIOthers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PaiFaceSwapTest {

    /**
     * Each pass sleeps 20 ms of wall time, so background threads can run, then moves the main
     * looper on by 50 ms, so posted UI work runs. It stops after ten seconds of wall time. The
     * final check evaluates done() once more, so a condition met right at the deadline still
     * passes; otherwise it fails with the given label.
     */
    private fun runUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        check(done()) { "timed out waiting for $what" }
    }

    /**
     * The template goes in as no-wrap Base64 of a PNG's bytes. Start is called from a plain
     * Activity so the intent it fires can be captured and replayed into a fully set-up
     * FaceSwapActivity.
     */
    private fun openWithPick(image: Uri): FaceSwapActivity {
        val app = PaiTestSupport.startSdk()
        val template = PaiTestSupport.pngFile(app, "tpl.png", Color.BLUE).readBytes()
        val cfg = PAIFaceSwapTplCfg.Builder()
            .base64Tpl(android.util.Base64.encodeToString(template, android.util.Base64.NO_WRAP)).build()
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        FaceSwapActivity.start(launcher, cfg)
        val started = shadowOf(launcher).nextStartedActivity
        val screen = Robolectric.buildActivity(FaceSwapActivity::class.java, started).setup().get()

        // Clicking the content panel must start a chooser for a result. It is answered with
        // RESULT_OK and the image Uri as data, as a system picker would answer.
        screen.findViewById<View>(R.id.pai_home_content_panel).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        // With an image held, clicking the overlay starts the swap that the callers then wait for.
        screen.findViewById<View>(R.id.pai_home_activity_overlay).performClick()
        return screen
    }

    @Test
    fun pickedImageIsSwappedMarkedShownAndSaved() {
        val app = PaiTestSupport.startSdk()
        val screen = openWithPick(Uri.fromFile(PaiTestSupport.pngFile(app, "me.png", Color.RED)))
        val progress = screen.findViewById<TextView>(R.id.pai_home_preview_progress_text)
        // The progress label turns to its completed text only on success; the result image must
        // then be visible.
        runUntil("result") { progress.text == "完成绘图" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pai_home_preview_result_image).visibility)

        // resultPath is set on success. Reading its manifest back shows the output was marked with
        // the app id as content_producer.
        val path = screen.resultPath!!
        val info = PaiTestSupport.await<Any> { done ->
            PAISdk.service().readManifest(PAIManifestReadRequest(localPath = path), object : IPAICallback<PAIManifestReadResult> {
                override fun onSuccess(data: PAIManifestReadResult, others: PAIOthers?) = done(data.info!!)
                override fun onError(error: PAIError) = done(error)
            })
        }
        assertEquals(PaiTestSupport.appId(app), (info as org.json.JSONObject).getString("content_producer"))

        // Clicking the status text saves the image; the toast is shown asynchronously, so it is
        // polled before its text is checked.
        screen.findViewById<View>(R.id.pai_home_status_text).performClick()
        runUntil("save toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notAPictureFailsWithRetryToReset() {
        val app = PaiTestSupport.startSdk()
        // Plain text under a .png name, so only decoding, not the file extension, can reject it.
        val text = java.io.File(app.cacheDir, "note.png").apply { writeText("not an image") }
        val screen = openWithPick(Uri.fromFile(text))
        val action = screen.findViewById<TextView>(R.id.pai_home_action)
        // The action button appears only once the swap has failed, showing the back label next to
        // the failed progress text.
        runUntil("failure") { action.visibility == View.VISIBLE }
        assertEquals("返回", action.text)
        assertEquals("绘图失败", screen.findViewById<TextView>(R.id.pai_home_preview_progress_text).text)
        // Pressing it returns to the pick state: the content panel is visible again while the
        // preview panel stays in the layout.
        action.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pai_home_content_panel).visibility)
        assertNotNull(screen.findViewById<View>(R.id.pai_home_preview_panel))
    }
}
