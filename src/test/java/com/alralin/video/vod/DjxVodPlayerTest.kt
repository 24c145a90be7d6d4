/*
 * Drives the video player through a player view with recording listeners. A start waits until a
 * surface is set, then runs once. Position updates come from the main looper while playing and
 * stop on pause, and release returns the state to 0. The view's base layer and outer listener both
 * receive each event, so every callback is recorded twice. A start without a source instead
 * reports an error to both listeners.
 */
package com.alralin.video.vod

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alralin.video.vod.init.DJXVodManager
import com.alralin.video.vod.player.DjxVodPlayer
import com.bytedance.sdk.djx.net.k3.OkHttpClient
import com.bytedance.sdk.pangrowth.video.proguard.event.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playerevents.EventDispatcher
import videoplayer.VideoListener
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DjxVodPlayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so these lists start empty every time.
     */
    private val heard = mutableListOf<String>()
    private val layerStates = mutableListOf<Any?>()

    private fun listener() = object : VideoListener {
        override fun onPrepared() { heard.add("prepared") }
        override fun onVideoSizeChanged(width: Int, height: Int) {}
        override fun onRenderFirstFrame() { heard.add("first frame") }
        override fun onDurationChange(duration: Long) { heard.add("position") }
        override fun onCompletion() {}
        override fun onInfo(what: Int, extra: Int) {}
        override fun onError(what: Int, msg: String?, exception: Throwable?) { heard.add("error $what") }
    }

    private fun view() = DJXPlayerView(context).apply {
        mOuterVideoListener = listener()
        // The layer hands its VideoListener calls to a second recorder, so each callback lands in
        // heard twice, once from the layer and once from the outer listener. Player events go to
        // layerStates.
        mBaseLayer = object : DJXPlayerView.BaseLayer, VideoListener by listener() {
            override fun onPlayerEvent(event: Event) { layerStates.add(event.value) }
        }
    }

    private fun init() = DJXVodManager.init(context, object : EventDispatcher {
        override fun isDebug() = false
        override fun getAppId() = 1
        override fun getOkhttpClient() = OkHttpClient()
        override fun getVideoCache() = File(context.cacheDir, "video")
        override fun getVideoDownloadCache() = File(context.cacheDir, "download")
    })

    @Test
    fun startWaitsForASurfaceThenPlaysPausesAndReleasesWithEventsReachingTheView() {
        init()
        val view = view()
        val player = DjxVodPlayer(context)
        view.setPlayer(player)
        player.setDataSource("http://127.0.0.1:1/clip.mp4", "hash")
        // Neither start plays yet because no surface has been set, as the empty heard list shows.
        player.start()
        player.start()
        assertTrue(heard.isEmpty())
        // Setting a surface, even null, lets the pending start run. It runs once, even though
        // start was called twice.
        player.setSurfaceHolder(null)
        // Base layer first, then the outer listener; one start despite two calls.
        assertEquals(listOf("prepared", "prepared", "first frame", "first frame"), heard)
        assertTrue(player.isPlaying)
        heard.clear()
        // Advancing the looper 130 ms while playing gives at least four duration callbacks and
        // nothing else.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(130))
        assertTrue(heard.size >= 4 && heard.all { it == "position" })
        player.pause()
        assertEquals(2, player.playerState)
        heard.clear()
        // Once paused, 200 ms of looper time brings no callbacks at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(heard.isEmpty())
        view.release()
        assertEquals(0, player.playerState)
        // The layer saw event values 1, 2 and 0, matching the player states for playing, paused
        // (2) and released (0), and the view counted three events.
        assertEquals(listOf<Any?>(1, 2, 0), layerStates)
        assertEquals(3, view.eventCount)
    }

    @Test
    fun startWithoutASourceReportsAnErrorAndIsNotPlaying() {
        init()
        val view = view()
        val player = DjxVodPlayer(context)
        view.setPlayer(player)
        // Here the surface comes first and there is no data source, so start reports error -499799
        // to both listeners and does not play.
        player.setSurfaceHolder(null)
        player.start()
        assertEquals(listOf("error -499799", "error -499799"), heard)
        assertFalse(player.isPlaying)
        view.release()
    }
}
