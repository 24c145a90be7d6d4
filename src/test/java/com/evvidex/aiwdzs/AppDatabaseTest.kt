/*
 * Stores and reads creation, painting and video rows through the view models. Each test writes
 * through one view model and reads back through another view model's LiveData, so a write must be
 * visible to a separate reader. Reads go through await, which pumps the Robolectric main looper
 * until the observed value passes a predicate. AppDatabase.INSTANCE is shared by every view model
 * in a test and is closed and cleared after each test.
 */
package com.evvidex.aiwdzs

import android.os.Looper
import androidx.lifecycle.LiveData
import app.database.CreationEntry
import app.database.PaintingEntry
import app.database.VideoEntry
import com.evvidex.aiwdzs.dao.AppDatabase
import com.evvidex.aiwdzs.viewModel.PaintingResultViewModel
import com.evvidex.aiwdzs.viewModel.PaintingShowViewModel
import com.evvidex.aiwdzs.viewModel.QueryCreationViewModel
import com.evvidex.aiwdzs.viewModel.TextResultViewModel
import com.evvidex.aiwdzs.viewModel.VideoHistoryViewModel
import com.evvidex.aiwdzs.viewModel.VideoResultViewModel
import com.evvidex.aiwdzs.viewModel.deleteCreationEntry
import com.evvidex.aiwdzs.viewModel.insertCreationEntry
import com.evvidex.aiwdzs.viewModel.insertVideoResult
import com.evvidex.aiwdzs.viewModel.updateVideoLocalPath
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @After
    fun closeDatabase() {
        // Closing and then nulling the shared instance keeps this test's connection and rows from
        // being handed to the next test.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** Observes until the LiveData (computed on Room's executor) holds a value that [done] accepts. */
    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        var last: T? = null
        observeForever { last = it }
        // Up to 200 rounds of idling plus a 10 ms sleep allow roughly two seconds for the query.
        // On timeout the last value, possibly null, is returned, and the caller's !! or assertion
        // then fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(last)) return last
            Thread.sleep(10)
        }
        return last
    }

    @Test
    fun creationsAreStoredListedAndDeleted() = runBlocking {
        val text = TextResultViewModel()
        text.insertCreationEntry(CreationEntry(0, 5, 1L, "日报", "first"))
        text.insertCreationEntry(CreationEntry(0, 6, 2L, "周报", "second"))
        val history = QueryCreationViewModel()
        val rows = history.getAllCreation().await { it?.size == 2 }!!
        // The expected order puts the later insert, "second", ahead of the earlier one.
        assertEquals(listOf("second", "first"), rows.map { it.content })

        // rows[0] is the later insert, so deleting it must leave only "first".
        history.deleteCreationEntry(rows[0])
        assertEquals(listOf("first"), history.getAllCreation().await { it?.size == 1 }!!.map { it.content })
    }

    @Test
    fun paintingStatusUpdatesReachItsDetail() {
        val result = PaintingResultViewModel()
        var id = 0L
        result.insertPainting(PaintingEntry(0, "a cat", "水彩", "1:1", null, 1, 1L, 1L)) { id = it }
        val show = PaintingShowViewModel()
        // The insert callback sets id asynchronously. This loop idles and sleeps only while id is
        // still 0, for at most about two seconds, so the update below receives a real row id.
        repeat(200) { if (id == 0L) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        result.updatePaintingStatus(id.toInt(), 2, "file:///cat.png")
        val entry = show.getPaintingById(id.toInt()).await { it?.status == 2 }!!
        assertEquals("file:///cat.png", entry.paintUrl)
        assertEquals("a cat", entry.paintContent)
    }

    @Test
    fun videoTaskMovesFromSubmittedToSavedLocally() = runBlocking {
        val result = VideoResultViewModel()
        var id = 0L
        result.insertVideoResult(VideoEntry(0, "", "sea", "写实", "16:9", "5", null, null, 0, 0, 1L, 1L, null)) { id = it }
        result.updateVideoTaskId(id.toInt(), "task-1", 1)
        result.updateVideoSuccess(id.toInt(), "http://localhost/v.mp4")
        result.updateVideoLocalPath(id.toInt(), "/sdcard/Movies/AI_Video/v.mp4")
        // The predicate waits for the last of the three updates, the local path, to be visible in
        // the full list.
        val rows = VideoHistoryViewModel().getAllVideos().await { it?.firstOrNull()?.videoUrl?.startsWith("/sdcard") == true }!!
        assertEquals(1, rows.size)
        assertEquals("task-1", rows[0].taskId)
        // The test expects status 2 after updateVideoSuccess, and an updateTime past the 1L given
        // at insert.
        assertEquals(2, rows[0].status)
        assertTrue(rows[0].updateTime > 1L)
    }
}
