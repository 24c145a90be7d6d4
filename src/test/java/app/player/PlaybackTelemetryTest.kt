/*
 * Runs one player through open, play, stall, seek, error, samples and release. It checks the four
 * telemetry reports that a local TelemetryCollector receives. The collector's URL is handed over
 * in a system property before DJXVodManager.init. The EventDispatcher supplies the cache
 * directories and an HTTP client. Reports arrive asynchronously, so report() waits for each one.
 */
package app.player

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dns.DnsConfig
import collector.TelemetryCollector
import com.alralin.video.vod.init.DJXVodManager
import com.bytedance.sdk.djx.net.k3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playerevents.EventDispatcher
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlaybackTelemetryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val collector = TelemetryCollector()

    @Before
    fun init() {
        // The property is set before init, so the manager can find the collector's address when it
        // starts.
        System.setProperty("vod.telemetry.url", collector.url())
        DJXVodManager.init(context, object : EventDispatcher {
            override fun isDebug() = false
            override fun getAppId() = 1
            override fun getOkhttpClient() = OkHttpClient()
            override fun getVideoCache() = File(context.cacheDir, "video")
            override fun getVideoDownloadCache() = File(context.cacheDir, "download")
        })
    }

    @After
    fun stop() {
        collector.stop()
        System.clearProperty("vod.telemetry.url")
    }

    /**
     * Idles the main looper and checks the collector every 20 ms for up to 10 seconds, returning
     * the first body with that event name. On timeout the error lists the events that did arrive.
     */
    private fun report(event: String): JSONObject {
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            collector.reports.firstOrNull { it.event == event }?.let { return JSONObject(it.body) }
            Thread.sleep(20)
        }
        throw AssertionError("no $event report; got " + collector.reports.map { it.event })
    }

    @Test
    fun onePlaybackSendsItsEventOperationSampleAndSummaryReports() {
        val engine = DJXVodManager.newPlayer()
        engine.open("http://127.0.0.1:1/clip.mp4", "hash")
        engine.play()
        engine.logger.onMovieStalled(0, 1)
        // The seek comes while the stall is open, so the stall report's end_type is seek.
        engine.seekInternal(5000, false)
        // The error comes while the seek is open, so the seek report ends with error and the play
        // report carries -499988 as errc.
        engine.handleError(DnsConfig("kTTVideoErrorDomainVideoOwnPlayer", -499988, 0, "decoder failed"))
        // Ten samples give a video_sample_count of 10 in the sample report.
        repeat(10) { engine.logger.onSample("-1", "-1", 1f, 1f, 1f, 1f, 1000L) }
        engine.release()

        val stall = report("videoplayer_oneevent")
        assertEquals("block_net", stall.getString("event_type"))
        assertEquals("seek", stall.getString("end_type"))
        val seek = report("videoplayer_oneopera")
        assertEquals("seek", seek.getString("opera_type"))
        assertEquals("error", seek.getString("end_type"))
        val sample = report("videoplayer_sample")
        assertEquals(10, sample.getInt("video_sample_count"))
        val play = report("videoplayer_oneplay")
        assertEquals("video_playq", play.getString("log_type"))
        assertEquals(-499988, play.getInt("errc"))
        // A plain URL passed to open is reported as source_type dir_url and echoed back unchanged
        // as initial_url.
        assertEquals("dir_url", play.getString("source_type"))
        assertEquals("http://127.0.0.1:1/clip.mp4", play.getString("initial_url"))
    }
}
