/*
 * Checks EngineHolder's preload queue. Tasks posted through DJXVodManager run on the preload
 * handler's thread and report progress and completion to a LoadListener. A task cancelled while
 * pending never loads, and a cache over its limit drops its oldest file. settle() places each
 * check after the handler's queued work and the main looper's deliveries.
 */
package app.support.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import callbacks.LoadListener
import com.alralin.video.vod.init.DJXVodManager
import com.bytedance.sdk.djx.net.k3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playerevents.EventDispatcher
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PreloadQueueTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A copy-on-write list, because listener calls and the test's reads may come from different
     * threads.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val loader get() = EngineHolder.instance

    @Before
    fun init() {
        DJXVodManager.init(context, object : EventDispatcher {
            override fun isDebug() = false
            override fun getAppId() = 1
            override fun getOkhttpClient() = OkHttpClient()
            override fun getVideoCache() = File(context.cacheDir, "video")
            override fun getVideoDownloadCache() = File(context.cacheDir, "download")
        })
        loader.loadListener = object : LoadListener {
            override fun onProgress(key: String, loaded: Long, total: Long) { events.add("progress $key $loaded/$total") }
            override fun onComplete(key: String, filePath: String, size: Long) { events.add("done $key $size") }
            override fun onFailed(key: String, code: Int, message: String?) { events.add("failed $key $code") }
        }
    }

    /**
     * Writes size bytes whose values count up and wrap around, and returns the file's URI as the
     * preload source.
     */
    private fun source(name: String, size: Int) =
        File(context.cacheDir, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }.toURI().toString()

    /** Waits until the handler's thread has run what was posted before, then delivers results. */
    private fun settle(handler: Handler) {
        val latch = CountDownLatch(1)
        // The handler runs posts in order, so the latch opens only after everything posted before
        // it has run.
        handler.post { latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun preloadRunsOnItsThreadAndReportsProgressAndCompletion() {
        val threads = CopyOnWriteArrayList<String>()
        // Records the name of the thread the preload handler runs on.
        loader.preloadHandler.post { threads.add(Thread.currentThread().name) }
        DJXVodManager.preload("clip", "vid-1", source("clip.bin", 20000), 12000)
        settle(loader.preloadHandler)
        assertEquals(listOf("vclould.engine.preload.media"), threads)
        // With a 12000-byte request on a 20000-byte source, the first progress is 8192 of 12000.
        // Completion reports 12000, so the preload stops at the requested size.
        assertEquals("progress clip 8192/12000", events.first())
        assertEquals("done clip 12000", events.last())
        // The cached file holds 12000 bytes, not the source's 20000.
        assertEquals(12000L, loader.mMediaLoader.fileFor("clip").length())
        // Both the pending and running task lists are empty once the task finishes.
        assertEquals(0L, loader.mPendingTasks.size2() + loader.mRunningTasks.size2())
    }

    @Test
    fun cancelledPendingTaskNeverLoadsAndACachePastItsLimitLosesTheOldest() {
        val gate = CountDownLatch(1)
        // Blocks the preload thread, so the next task stays pending until the gate opens.
        loader.preloadHandler.post { gate.await() }
        DJXVodManager.preload("gone", "vid-2", source("gone.bin", 5000), 5000)
        assertTrue(loader.mPendingTasks.hasTask("gone"))
        // Cancelled while still queued, so the task never writes its file or reports anything.
        DJXVodManager.cancelPreload("gone")
        gate.countDown()
        settle(loader.preloadHandler)
        assertFalse(loader.mMediaLoader.fileFor("gone").exists())
        assertTrue(events.isEmpty())

        // Two 10000-byte files exceed the 15000-byte limit, so one of them must go.
        loader.setLimit(1, 15000L)
        DJXVodManager.preload("old", "vid-3", source("old.bin", 10000), 10000)
        settle(loader.preloadHandler)
        // Ages the old file by a minute so that its modification time marks it as the oldest.
        loader.mMediaLoader.fileFor("old").setLastModified(System.currentTimeMillis() - 60000)
        DJXVodManager.preload("new", "vid-4", source("new.bin", 10000), 10000)
        settle(loader.preloadHandler)
        // Eviction runs on the clear handler, so that handler is settled too before checking.
        settle(loader.clearHandler)
        assertFalse(loader.mMediaLoader.fileFor("old").exists())
        assertTrue(loader.mMediaLoader.fileFor("new").exists())
        assertEquals("done new 10000", events.last())
    }
}
