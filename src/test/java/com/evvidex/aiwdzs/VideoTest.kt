/*
 * Walks the video feature on Robolectric: samples and detail, prompt checks and style choice, task
 * submission handed to VideoTaskService, the service saving the file under AI_Video, history
 * replay and delete, a failing task marked with status 3, and the replay screen's gallery save.
 * Every test starts from a built HomeActivity. awaitUi pumps the main looper for up to 8 seconds.
 * dao reuses the open database or opens one through a view model's repository, and row reads one
 * entry by id. After each test the tables are cleared and the database is closed, nulled and
 * deleted.
 */
package com.evvidex.aiwdzs

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.database.VideoEntry
import com.evvidex.aiwdzs.activity.CreateVideoActivity
import com.evvidex.aiwdzs.activity.VideoHistoryActivity
import com.evvidex.aiwdzs.activity.VideoResultActivity
import com.evvidex.aiwdzs.activity.VideoResultActivity2
import com.evvidex.aiwdzs.activity.VideoShowActivity
import com.evvidex.aiwdzs.activity.VideoShowReActivity
import com.evvidex.aiwdzs.dao.AppDatabase
import com.evvidex.aiwdzs.entry.SizePaintingEntry
import com.evvidex.aiwdzs.entry.VideoBean
import com.evvidex.aiwdzs.fragment.VideoFragment
import com.evvidex.aiwdzs.service.VideoTaskService
import com.evvidex.aiwdzs.splash.HomeActivity
import com.evvidex.aiwdzs.viewModel.VideoHistoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The video tab and its screens: samples, create, task and result, history, replay. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {

    /** The app starts the PAI SDK on its home screen, so every test begins there. */
    private lateinit var home: HomeActivity

    @Before
    fun startHome() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** Lets the screens' last database writes land, then drops the database for the next test. */
    @After
    fun tearDown() = repeat(3) {
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // clearAllTables runs on a new thread that is joined at once, because Room refuses that
        // call on the main thread.
        AppDatabase.INSTANCE?.let { db -> Thread { db.clearAllTables() }.apply { start(); join() } }
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        // The file is deleted as well, so the next test opens an empty database.
        ApplicationProvider.getApplicationContext<App>().deleteDatabase("app_database")
    }

    private fun awaitUi(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /**
     * Uses the open instance if there is one. Otherwise it opens one through
     * VideoHistoryViewModel's repository, which sets INSTANCE for later calls.
     */
    private fun dao() = (AppDatabase.INSTANCE ?: VideoHistoryViewModel().videoRepository.database()).videoDao()

    /**
     * Blocks the test thread on the suspend DAO read. A null result means the row is gone.
     */
    private fun row(id: Int): VideoEntry? = runBlocking { dao().getById(id) }

    @Test
    fun sampleOpensItsDetail_makeTheSameFillsTheCreateScreen() {
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
            ?.selectedItemId = R.id.videoFragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as VideoFragment
        val list = fragment.binding!!.rvVideo
        // View holders exist only after layout, so the list is measured and laid out in a tall
        // frame before positions are looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(7, list.adapter!!.itemCount)
        // The sample list counts seven entries, and the asset icon_video_7.mp4 must be packaged
        // and non-empty.
        assertTrue(ApplicationProvider.getApplicationContext<App>().assets.open("icon_video_7.mp4").use { it.readBytes().size } > 0)

        // iv_more_btn on the third sample opens VideoShowActivity, which shows that sample's 赛博朋克
        // style.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_more_btn).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(VideoShowActivity::class.java.name, started.component!!.className)
        val show = Robolectric.buildActivity(VideoShowActivity::class.java, started).setup().get()
        assertEquals("创作风格：赛博朋克", show.binding.tvFg.text.toString())

        show.binding.tvRestart.performClick()
        // The create screen is built from the intent tvRestart recorded, so the sample's prompt
        // arrives through its extras.
        val create = Robolectric.buildActivity(CreateVideoActivity::class.java, shadowOf(show).nextStartedActivity).setup().get()
        assertTrue(create.binding.etInput.text.startsWith("地球资源枯竭"))
    }

    @Test
    fun compliantPromptOpensTheGeneratingScreen_minorOrViolentPromptIsRefused() {
        val create = Robolectric.buildActivity(CreateVideoActivity::class.java).setup().get()
        create.binding.etInput.setText("两个8岁的孩子")
        create.binding.ivCreate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("描述词涉及未成年相关内容，请修改后再试", ShadowToast.getTextOfLatestToast())

        create.binding.etInput.setText("血腥暴力的恐怖袭击现场")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Both refusals use the same text, so clearing the toast record makes the next assertion
        // prove that this click raised its own toast.
        ShadowToast.reset()
        create.binding.ivCreate.performClick()
        awaitUi { create.binding.ivCreate.isEnabled }
        assertEquals("描述词涉及未成年相关内容，请修改后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(create).peekNextStartedActivity())

        create.binding.etInput.setText("海上日出，云层翻涌")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // tvCcFive is the size option that is expected to reach the next screen as 16:9 in
        // video_size.
        create.binding.tvCcFive.performClick()
        // One style at a time: 写实, then 水彩 twice, leaves only 水彩 chosen.
        listOf(1, 4, 4).forEach { create.typeAdapter.getOnItemClickListener()!!.onItemClick(create.typeAdapter, create.binding.rvType, it) }
        assertEquals(listOf("水彩"), create.typeAdapter.data.filter { it.isSelected }.map { it.name })
        create.binding.ivCreate.performClick()
        // The accepted prompt opens VideoResultActivity2 once its check completes, so the test
        // polls for the started activity.
        awaitUi { shadowOf(create).peekNextStartedActivity() != null }
        val next = shadowOf(create).nextStartedActivity
        assertEquals(VideoResultActivity2::class.java.name, next.component!!.className)
        assertEquals("海上日出，云层翻涌", next.getStringExtra("video_content"))
        assertEquals("16:9", next.getParcelableExtra<SizePaintingEntry>("video_size")!!.proportion)
        assertEquals("水彩", next.getStringExtra("video_type"))
    }

    @Test
    fun taskIsSubmittedPolledAndShown_historyListsOpensAndDeletesIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, VideoResultActivity2::class.java)
            .putExtra("video_content", "森林里的萤火虫").putExtra("video_type", "水彩")
            .putExtra("video_size", SizePaintingEntry(512, 288, "16:9")).putExtra("video_duration", "2s")
        val generating = Robolectric.buildActivity(VideoResultActivity2::class.java, intent).setup().get()
        // The generating screen submits the task, then starts VideoResultActivity with video_id
        // and task_id and also starts VideoTaskService with the same task_id.
        awaitUi { shadowOf(generating).peekNextStartedActivity() != null }
        val resultIntent = shadowOf(generating).nextStartedActivity
        assertEquals(VideoResultActivity::class.java.name, resultIntent.component!!.className)
        // video_id travels as a Long extra, and rows are looked up by its Int value.
        val id = resultIntent.getLongExtra("video_id", -1).toInt()
        // generateSequence pops recorded service intents until one names VideoTaskService. The
        // sequence ends at null, so first() throws if none was started.
        val serviceIntent = generateSequence { shadowOf(generating).nextStartedService }
            .first { it.component!!.className == VideoTaskService::class.java.name }
        assertEquals(resultIntent.getStringExtra("task_id"), serviceIntent.getStringExtra("task_id"))

        val result = Robolectric.buildActivity(VideoResultActivity::class.java, resultIntent).setup().get()
        // Robolectric only records started services, so the service is created and given one start
        // command here, with flags 0 and start id 1.
        Robolectric.buildService(VideoTaskService::class.java, serviceIntent).create().startCommand(0, 1)
        // Done when the result panel is visible and the row's videoUrl points into AI_Video,
        // meaning the video was saved locally.
        awaitUi { result.binding.clResult.visibility == View.VISIBLE && row(id)?.videoUrl.orEmpty().contains("AI_Video") }
        val entry = row(id)!!
        assertEquals(2, entry.status)
        assertEquals(resultIntent.getStringExtra("task_id"), entry.taskId)
        assertTrue(File(entry.videoUrl!!).length() > 0)

        result.binding.tvMyVideo.performClick()
        val history = Robolectric.buildActivity(VideoHistoryActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        val grid = history.binding.rvPaint
        // The adapter's data list is read once and polled, and the row's index in it is then used
        // to find the view holder.
        val rows = (grid.adapter as com.evvidex.aiwdzs.adapter.VideoShowAdapter).data
        awaitUi { rows.any { it.id == id } }
        val at = rows.indexOfFirst { it.id == id }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 2000)
        // Tapping the cell opens the replay screen, whose VideoBean must carry the stored local
        // path.
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        val replay = shadowOf(history).nextStartedActivity
        assertEquals(VideoShowReActivity::class.java.name, replay.component!!.className)
        assertEquals(entry.videoUrl, replay.getParcelableExtra<VideoBean>("video_data")!!.videoUrl)

        // iv_more_btn in a history cell deletes that video, and the test waits for the row to
        // leave the table.
        grid.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.iv_more_btn).performClick()
        awaitUi { row(id) == null }
    }

    @Test
    fun failedTaskShowsTheSdkMessageAndIsMarkedFailed() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // insert returns the new id as a Long. It goes into the intent as a Long and is read back
        // as an Int.
        val id = runBlocking { dao().insert(VideoEntry("雨夜街头", "写实", "1:1", "3s")) }
        val intent = Intent(app, VideoResultActivity::class.java).putExtra("task_id", "no-such-task").putExtra("video_id", id)
        Robolectric.buildActivity(VideoResultActivity::class.java, intent).setup()
        // Under Robolectric this only records the service intent on the application, which is
        // fetched and run by hand below.
        VideoTaskService.startService(app, "no-such-task", id, "雨夜街头", "写实", "1:1", "3s")
        val serviceIntent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == VideoTaskService::class.java.name }
        Robolectric.buildService(VideoTaskService::class.java, serviceIntent).create().startCommand(0, 1)
        // For an unknown task id, the service is expected to set the row to status 3 and toast the
        // message it received.
        awaitUi { row(id.toInt())?.status == 3 && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("unknown video task no-such-task", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun replayShowsTheStoredVideoAndSavesItToTheGallery() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The file holds the bytes 0 to 63. The test checks the player's media URI and the save,
        // not playback.
        val file = File(app.filesDir, "AI_Video/replay.avi").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { it.toByte() }) }
        val id = runBlocking {
            dao().insert(VideoEntry(0, "t1", "沙漠驼队", "国风", "9:16", "4s", file.path, null, 2, 100, 1L, 1L, null))
        }
        val intent = Intent(app, VideoShowReActivity::class.java).putExtra("video_id", id.toInt())
            .putExtra("video_data", VideoBean("沙漠驼队", "国风", "9:16", "4s", file.path))
        val replay = Robolectric.buildActivity(VideoShowReActivity::class.java, intent).setup().get()
        awaitUi { replay.binding.tvInput.text.toString() == "沙漠驼队" }
        assertEquals("创作尺寸：9:16", replay.binding.tvCc.text.toString())
        // The player's current media item must point at the stored file path.
        assertEquals(file.path, replay.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        replay.binding.tvSave.performClick()
        // Idling runs the work queued by the save click so that the gallery toast is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast())
    }
}
