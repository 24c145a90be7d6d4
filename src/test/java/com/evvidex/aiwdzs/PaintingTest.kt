/*
 * Walks the painting feature on Robolectric: the sample list in the home tab, the prompt checks on
 * the create screen, the result screen storing a generated image, the history grid opening and
 * deleting entries, and the detail screen copying a prompt. Tests share the AppDatabase singleton
 * and the static AdController config, and both are reset after each test. awaitUi pumps the main
 * looper for up to 20 seconds until a condition holds. stored reads every painting row by
 * observing the DAO's LiveData through awaitUi, so database state can be checked while screens
 * keep running.
 */
package com.evvidex.aiwdzs

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.database.PaintingEntry
import com.dream.common.adn.AdController
import com.evvidex.aiwdzs.activity.CreatePaintingActivity
import com.evvidex.aiwdzs.activity.PaintingHistoryActivity
import com.evvidex.aiwdzs.activity.PaintingResultActivity
import com.evvidex.aiwdzs.activity.PaintingShowActivity
import com.evvidex.aiwdzs.dao.AppDatabase
import com.evvidex.aiwdzs.entry.PaintingBean
import com.evvidex.aiwdzs.entry.SizePaintingEntry
import com.evvidex.aiwdzs.fragment.PaintingFragment
import com.evvidex.aiwdzs.splash.HomeActivity
import com.evvidex.aiwdzs.viewModel.PaintingShowViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The painting tab and its screens: samples, create, result, history and detail. */
@RunWith(RobolectricTestRunner::class)
class PaintingTest {

    @After
    fun tearDown() {
        // Both the config and the database instance are static and outlive the activities, so
        // clearing them keeps one test's state out of the next.
        AdController.config = null
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun awaitUi(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 10 ms and idles the main looper each round so LiveData and posted UI work
        // advance. The final assert reports a timeout instead of letting a stale value pass.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun stored(): List<PaintingEntry> = runBlocking {
        // INSTANCE must already be open, so a screen or view model has to have opened the database
        // first. The rows arrive through the observer, which the looper idling inside awaitUi
        // delivers.
        AppDatabase.INSTANCE!!.paintingDao().getAll().let { live ->
            var rows: List<PaintingEntry>? = null
            live.observeForever { rows = it }
            awaitUi { rows != null }
            rows!!
        }
    }

    @Test
    fun sampleTabOpensCreateScreenFilledFromTheSample() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
            ?.selectedItemId = R.id.paintingFragment
        // Idling lets the tab switch commit the painting fragment before the nav host is asked for
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as PaintingFragment
        val list = fragment.binding.rvPainting
        // A RecyclerView binds view holders only after layout, so it is measured and laid out in a
        // tall frame before findViewHolderForAdapterPosition is used.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(10, list.adapter!!.itemCount)

        // The sample at position 1 is expected to prefill the create screen with its prompt, the
        // 二次元 style and the 9:16 size.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.layoutShara).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(CreatePaintingActivity::class.java.name, started.component!!.className)
        val create = Robolectric.buildActivity(CreatePaintingActivity::class.java, started).setup().get()
        assertTrue(create.binding.etInput.text.startsWith("一个女孩"))
        assertEquals("二次元", create.selectedType!!.name)
        assertEquals("9:16", create.selectedSize.proportion)
    }

    @Test
    fun promptPassesTheChecksAndOpensTheResult_emptyMinorOrViolentPromptIsRefused() {
        val create = Robolectric.buildActivity(CreatePaintingActivity::class.java).setup().get()
        // With an empty prompt the click only toasts and starts nothing.
        create.binding.ivCreate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入描述词", ShadowToast.getTextOfLatestToast())

        create.binding.etInput.setText("一个12岁的小女孩在海边")
        // Each later click comes after 600 ms of idled main-thread time, and the test keeps that
        // gap before every repeated tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        create.binding.ivCreate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("描述词涉及未成年相关内容，请修改后再试", ShadowToast.getTextOfLatestToast())
        // A prompt refused for minor-related content also clears the input.
        assertEquals("", create.binding.etInput.text.toString())

        create.binding.etInput.setText("血腥暴力的恐怖袭击现场")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        create.binding.ivCreate.performClick()
        // ivCreate is expected to be disabled while this prompt is checked, so the test waits
        // until it is enabled again before reading the toast.
        awaitUi { create.binding.ivCreate.isEnabled }
        assertEquals("描述词涉及未成年相关内容，请修改后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(create).peekNextStartedActivity())

        create.binding.etInput.setText("雪山下的湖泊，晨雾")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        create.binding.ivCreate.performClick()
        // The accepted prompt starts the result screen only after its check completes, so the test
        // polls instead of idling once.
        awaitUi { shadowOf(create).peekNextStartedActivity() != null }
        val result = shadowOf(create).nextStartedActivity
        assertEquals(PaintingResultActivity::class.java.name, result.component!!.className)
        assertEquals("雪山下的湖泊，晨雾", result.getStringExtra("painting_content"))
        // No style was tapped in this test, so 二次元 here is the create screen's initial selection.
        assertEquals("二次元", result.getStringExtra("painting_type"))
        assertTrue(create.isFinishing)
    }

    @Test
    fun resultStoresTheGeneratedImage_historyOpensAndDeletesIt() {
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), PaintingResultActivity::class.java)
            .putExtra("painting_content", "城市夜景，霓虹")
            .putExtra("painting_type", "赛博朋克")
            .putExtra("painting_size", SizePaintingEntry(512, 288, "16:9"))
        val result = Robolectric.buildActivity(PaintingResultActivity::class.java, intent).setup().get()
        // Waits until the result screen has written a row for this prompt with status 1. That
        // row's paintUrl must then name a non-empty local file.
        awaitUi { stored().any { it.paintContent == "城市夜景，霓虹" && it.status == 1 } }
        val entry = stored().single { it.paintContent == "城市夜景，霓虹" }
        assertEquals("城市夜景，霓虹", entry.paintContent)
        assertEquals("16:9", entry.paintSize)
        assertTrue(File(entry.paintUrl!!).length() > 0)

        result.binding.tvMyPhoto.performClick()
        val historyIntent = shadowOf(result).nextStartedActivity
        val history = Robolectric.buildActivity(PaintingHistoryActivity::class.java, historyIntent).setup().get()
        val grid = history.binding.rvPaint
        val count = stored().size
        // The grid is expected to list every stored row, so its count is compared with the whole
        // table.
        awaitUi { grid.adapter!!.itemCount == count }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 2000)
        // Position 0 is expected to hold the row just stored, since its id must reach the detail
        // intent.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val show = shadowOf(history).nextStartedActivity
        assertEquals(PaintingShowActivity::class.java.name, show.component!!.className)
        assertEquals(entry.id, show.getIntExtra("painting_id", -1))

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // tvRestart on the still-open result screen starts the create screen and finishes the
        // result screen.
        result.binding.tvRestart.performClick()
        assertEquals(CreatePaintingActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        assertTrue(result.isFinishing)

        // iv_collect in a history cell deletes that painting: the grid shrinks by one and the row
        // leaves the table.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_collect).performClick()
        awaitUi { grid.adapter!!.itemCount == count - 1 }
        assertTrue(stored().none { it.id == entry.id })
    }

    @Test
    fun detailShowsTheStoredPaintingAndCopiesItsPrompt() {
        val id = runBlocking {
            // When no instance exists yet, a view model's repository opens the database so that
            // INSTANCE is set for the insert below.
            AppDatabase.INSTANCE ?: com.evvidex.aiwdzs.viewModel.PaintingResultViewModel().paintingRepository.database()
            // insert returns the new row id, which is passed on as an Int extra.
            AppDatabase.INSTANCE!!.paintingDao().insert(PaintingEntry(0, "月下竹林", "国风", "1:1", null, 3, 1L, 1L))
        }
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), PaintingShowActivity::class.java)
            .putExtra("painting_id", id.toInt())
        val show = Robolectric.buildActivity(PaintingShowActivity::class.java, intent).setup().get()
        // The detail loads the row asynchronously, so the test waits for its prompt to appear.
        awaitUi { show.binding.tvInput.text.toString() == "月下竹林" }
        assertEquals("创作风格：国风", show.binding.tvFg.text.toString())
        show.binding.imgCopy.performClick()
        val clipboard = show.getSystemService(ClipboardManager::class.java)
        // imgCopy places the prompt as the first item of the primary clip.
        assertEquals("月下竹林", clipboard.primaryClip!!.getItemAt(0).text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        show.binding.tvRecreate.performClick()
        val create = shadowOf(show).nextStartedActivity
        assertEquals(CreatePaintingActivity::class.java.name, create.component!!.className)
        // Recreate hands the same painting id on to the create screen.
        assertEquals(id.toInt(), create.getIntExtra("painting_id", -1))
    }
}
