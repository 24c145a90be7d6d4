/*
 * Feeds a FeedVideoListener the player's calls in order (prepared, first frame, duration,
 * completion, error) and checks three effects: the state of the TargetAdVideoView, the
 * VideoAdCallback calls, and the states logged under the StatReporter tag. With autoPlay on, the
 * first frame hides the cover and the play icon, and completion shows the play icon again.
 */
package feedvideo

import adapi.VideoAdCallback
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alralin.ad.view.TargetAdVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FeedVideoListenerTest {

    @Test
    fun playbackEventsDriveTheAdViewAndTheCallback() {
        val view = TargetAdVideoView(ApplicationProvider.getApplicationContext(), null, 0)
        val calls = mutableListOf<String>()
        val callback = object : VideoAdCallback {
            override fun onVideoLoad() { calls += "load" }
            override fun onVideoAdStartPlay() { calls += "start" }
            override fun onProgressUpdate(position: Long) { calls += "at $position" }
            override fun onVideoAdComplete() { calls += "complete" }
            override fun onVideoError(code: Int, message: String?, extra: Throwable?) { calls += "error $code" }
        }
        val listener = FeedVideoListener(view, callback, autoPlay = true)
        listener.onPrepared()
        listener.onRenderFirstFrame()
        assertTrue(view.isPrepared)
        assertEquals(View.GONE, view.coverView.visibility)
        assertEquals(View.GONE, view.playIcon.visibility)
        // The duration change reaches the callback as a progress update with the same value, 1500.
        listener.onDurationChange(1500)
        listener.onCompletion()
        assertEquals(View.VISIBLE, view.playIcon.visibility)
        listener.onError(-1, "decode", null)
        assertTrue(view.hasError)
        assertEquals(listOf("load", "start", "at 1500", "complete", "error -1"), calls)
        val states = ShadowLog.getLogsForTag("StatReporter").map { it.msg }
        // Each log message holds a state field, and the text between "state":" and the next quote
        // is taken as the state name.
        assertEquals(listOf("feed_auto_play", "feed_over", "feed_error"), states.map { it.substringAfter("\"state\":\"").substringBefore('"') })
    }
}
