/*
 * Drives the app's writing-tool screens end to end under Robolectric. Each input activity checks
 * its fields and shows its tips as toasts, then requests an answer and starts TextResultActivity
 * with text_type and text_content extras. The result is stored in the creation history that
 * QueryCreationActivity lists and WordDetailActivity reopens. The shared setup method runs both
 * before and after each test: it resets the context holders, drops and deletes the Room database
 * and clears AdController.config. Answers and Room loads arrive off the main thread, so await and
 * click idle the main looper between steps.
 */
package com.evvidex.aiwdzs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.sdk.pai.model.PAIError
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.ActivityClickHandler
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.common.adn.AdController
import com.evvidex.aiwdzs.activity.*
import com.evvidex.aiwdzs.dao.AppDatabase
import com.evvidex.aiwdzs.fragment.CreateFragment
import com.evvidex.aiwdzs.splash.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

/** The writing tools: input screens, chatCompletions, the text result and the creation history. */
@RunWith(RobolectricTestRunner::class)
class WritingToolsTest {

    /**
     * Each test starts from an empty history and without membership: the app's context holders
     * are set up once per test JVM, so they are pointed at this test's application.
     */
    @Before
    @After
    fun closeDatabase() {
        AppConfigUtils.initialize(RuntimeEnvironment.getApplication())
        AppKeyValueStore.init(RuntimeEnvironment.getApplication())
        // The instance is closed and its reference cleared before the file is deleted, so the next
        // use builds a fresh, empty database.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        AppConfigUtils.getContext().deleteDatabase("app_database")
        // Because this also runs after each test, membership granted in one test does not carry
        // into the next.
        AdController.config = null
    }

    /** Runs the main looper until [done] gives a value (the AI and Room answer off the main thread). */
    private fun <T> await(done: () -> T?): T {
        // Polls for at most 2000 rounds of idling plus a 10 ms sleep, about 20 s of real time,
        // before failing.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The non-local return leaves await with the first non-null value; null keeps polling.
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Builds the activity named by the intent's component, so it works on intents taken from
     * nextStartedActivity, and casts the result to the caller's T.
     */
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get() as T

    private fun toast(): String? {
        // Idles first so that a toast posted to the main looper has been shown before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Taps [id] after the half second in which the app's click guard ignores repeats. */
    private fun click(activity: Activity, id: Int) = click(activity.findViewById(id))

    private fun click(view: View) {
        // Advancing 600 ms passes the 500 ms guard window, so taps that follow each other directly
        // still count as fresh taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    @Test
    fun reportIsGeneratedSavedListedReopenedAndDeleted() {
        val reports = Robolectric.buildActivity(DailyReportsActivity::class.java).setup().get()
        click(reports, R.id.tv_type_zb)
        click(reports, R.id.iv_get)
        val input: CommonInputDetailActivity = open(shadowOf(reports).nextStartedActivity)
        click(input, R.id.iv_get)
        // Tapping with every field empty gives the tip for et_zt, the first field filled below.
        assertEquals("请输入您的职业", toast())
        type(input, R.id.et_zt, "程序员")
        type(input, R.id.et_nr, "修复登录页的崩溃")
        // A length of 600 exceeds the 500 limit in the tip, so generation is refused; after et_jg
        // is cleared it goes through, so an empty length is accepted.
        type(input, R.id.et_jg, "600")
        click(input, R.id.iv_get)
        assertEquals("请输入500字以内的字数要求", toast())
        type(input, R.id.et_jg, "")
        click(input, R.id.iv_get)
        // nextStartedActivity stays null until the answer arrives off the main thread, which is
        // why await polls for it.
        val resultIntent = await { shadowOf(input).nextStartedActivity }
        assertEquals("日报周报", resultIntent.getStringExtra("text_type"))
        val answer = resultIntent.getStringExtra("text_content")!!
        assertTrue(answer, answer.contains("程序员") && answer.contains("修复登录页的崩溃") && answer.contains("周报"))

        // Turned once: the screen is set up again but stores its entry only once.
        val result = Robolectric.buildActivity(TextResultActivity::class.java, resultIntent).setup().recreate().get()
        assertEquals(answer, result.findViewById<TextView>(R.id.tv_content).text.toString())
        click(result, R.id.tv_copy)
        val clipboard = result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(answer, clipboard.primaryClip!!.getItemAt(0).text.toString())

        val history = Robolectric.buildActivity(QueryCreationActivity::class.java).setup().get()
        // History rows are loaded from Room off the main thread, so the holder can be missing
        // until the load has finished.
        val row = await { history.mBinding.rvCreation.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(answer, row.findViewById<TextView>(R.id.contentView).text.toString())
        row.performClick()
        val detail: WordDetailActivity = open(shadowOf(history).nextStartedActivity)
        await { detail.findViewById<TextView>(R.id.tv_content).text.toString().takeIf { it == answer } }
        assertEquals("日报周报", detail.mBinding.icHead.title.text.toString())

        // Reopened from the history, the text shows again and no second entry is stored.
        click(row.findViewById<View>(R.id.layoutShare))
        val reopened: TextResultActivity = open(shadowOf(history).nextStartedActivity)
        assertEquals(answer, reopened.findViewById<TextView>(R.id.tv_content).text.toString())
        // About a second of idling gives any second insert from the reopened screen time to land
        // before the count is checked.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(1, history.adapter.data.size)

        // layoutRemove opens a popup; clicking its tv_left_view deletes the entry, after which the
        // list shows llEmpty and the popup is gone.
        click(row.findViewById<View>(R.id.layoutRemove))
        val popup = history.window.decorView.findViewById<View>(R.id.tv_left_view)
        click(popup)
        await { history.mBinding.llEmpty.takeIf { it.visibility == View.VISIBLE } }
        assertNull(history.window.decorView.findViewById<View>(R.id.ll_popup_view))
    }

    /** The report screen's own generate handler sends each tap's lines once, after its system message. */
    @Test
    fun reportHandlerSendsOnlyTheLastTapsLines() {
        val reports = Robolectric.buildActivity(DailyReportsActivity::class.java).setup().get()
        // Uses the binding directly and invokes ActivityClickHandler code 3, so neither the click
        // guard nor the idle delay takes part.
        val b = reports.binding
        b.etZy.setText("程序员")
        ActivityClickHandler(3, b, reports).invoke(b.ivGet)
        assertEquals("请输入工作内容", toast())
        b.etNr.setText("修复登录页的崩溃")
        ActivityClickHandler(3, b, reports).invoke(b.ivGet)
        // The first tap is refused for an empty et_nr and adds nothing. The second adds the system
        // message and one line per field, then one more message, giving 4 in all.
        assertEquals(listOf("你是一个人工智能助手", "我的职业是程序员", "工作内容是修复登录页的崩溃"), reports.messages.take(3).map { it.content })
        assertEquals(4, reports.messages.size)
    }

    /** Opens [tool], checks the tip for an empty first field, fills [fields] and returns the result screen's intent. */
    private fun generate(tool: Class<out Activity>, tip: String, fields: List<Pair<Int, String>>, extras: Intent.() -> Unit = {}): Intent {
        // extras lets CommonInputDetailActivity read type and its related extras at setup, which
        // choose the tool variant it shows.
        val activity = Robolectric.buildActivity(tool, Intent(RuntimeEnvironment.getApplication(), tool).apply(extras)).setup().get()
        click(activity, R.id.iv_get)
        // The tool's simple name is the assertion message, so a failure names the tool that gave
        // the wrong tip.
        assertEquals(tool.simpleName, tip, toast())
        fields.forEach { (id, text) -> type(activity, id, text) }
        click(activity, R.id.iv_get)
        return await { shadowOf(activity).nextStartedActivity }
    }

    @Test
    fun toolsTabOpensEachToolBehindTheVipGateAndEachToolAnswersItsInput() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the bottom item navigates inside the NavHostFragment; idling lets that
        // fragment transaction run before the fragment is looked up.
        home.binding.bottomNavigation.selectedItemId = R.id.createFragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment as CreateFragment
        // rlRbzb starts hidden and shows after the brand is set and initView runs again, so its
        // visibility follows the brand that initView reads.
        assertEquals(View.GONE, tab.binding.rlRbzb.visibility)
        ShadowBuild.setBrand("OPPO")
        tab.initView()
        assertEquals(View.VISIBLE, tab.binding.rlRbzb.visibility)
        val rows = tab.binding.run {
            listOf(rlRbzb, rlZmt, rlXhs, rlWxpyq, rlWb, rlSpch, rlJbcz, rlWzgx, rlJrzf, rlDczj)
        }
        // Before becomeVip, a gated row opens VipShowActivity instead of its tool.
        click(rows[1])
        assertEquals(VipShowActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        becomeVip()
        val tools = listOf(DailyReportsActivity::class, WeMediaActivity::class, LetterRedBookActivity::class,
            MomentsActivity::class, WeiboContentActivity::class, VideoPlanningActivity::class, VlogActivity::class,
            ArticleRewritingActivity::class, FestivalGreetingsActivity::class, WordToolActivity::class)
        // rows and tools are in the same order, so zip pairs each row with the activity it must
        // open.
        rows.zip(tools).forEach { (row, tool) ->
            click(row)
            assertEquals(tool.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }

        val answers = listOf(
            generate(WeMediaActivity::class.java, "请输入自媒体平台类型", listOf(R.id.et_lx to "抖音", R.id.et_nr to "家常菜")),
            generate(MomentsActivity::class.java, "请输入朋友圈主题", listOf(R.id.et_zt to "周末爬山")),
            generate(WeiboContentActivity::class.java, "请输入主题内容", listOf(R.id.et_zt to "春天赏花")),
            generate(VideoPlanningActivity::class.java, "请输入视频主题内容", listOf(R.id.et_zt to "城市骑行")),
            generate(VlogActivity::class.java, "请输入Vlog主题内容", listOf(R.id.et_zt to "海边露营")),
            generate(ArticleRewritingActivity::class.java, "请输入需要改写的原文案", listOf(R.id.et_old to "今天天气很好")),
            generate(WordToolActivity::class.java, "请输入要造句的单词", listOf(R.id.et_gjc to "apple")),
            generate(CommonInputDetailActivity::class.java, "如：家人、朋友、同事", listOf(R.id.et_zt to "老师")) {
                // type 3 plus a festival extra and type 4 plus language and emotion extras select
                // two variants of the shared input screen; they match the last two expected pairs
                // by position.
                putExtra("type", 3); putExtra("festival", "教师节")
            },
            generate(CommonInputDetailActivity::class.java, "请输入主题", listOf(R.id.et_zt to "露营装备")) {
                putExtra("type", 4); putExtra("language", "英文"); putExtra("emotion", "幽默")
            },
        )
        // Each pair holds the text_type the result must carry and a fragment the answer must
        // contain; the last fragment is built from the language and emotion extras.
        val expected = listOf("自媒体运营策划" to "家常菜", "微信朋友圈内容" to "周末爬山", "微博内容" to "春天赏花",
            "视频策划" to "城市骑行", "Vlog脚本创作" to "海边露营", "文章改写" to "今天天气很好", "单词造句神器" to "apple",
            "节日祝福" to "教师节", "小红书内容" to "英文幽默风格")
        answers.zip(expected).forEach { (intent, pair) ->
            assertEquals(TextResultActivity::class.java.name, intent.component!!.className)
            assertEquals(pair.first, intent.getStringExtra("text_type"))
            assertTrue(intent.getStringExtra("text_content")!!, intent.getStringExtra("text_content")!!.contains(pair.second))
        }
    }

    @Test
    fun failedAnswerDismissesTheLoadingTipWithTheToolsMessage() {
        val vlog = Robolectric.buildActivity(VlogActivity::class.java).setup().get()
        // The loading popup is shown by hand so the test can check that the failure callback
        // dismisses it.
        vlog.loadTipPop!!.show()
        VlogChatCallback(vlog, vlog.binding).onFailure(PAIError.build(PAIError.CODE_NETWORK, "offline"))
        assertEquals("生成失败，请稍后重试", toast())
        assertFalse(vlog.loadTipPop!!.isShow)
        // A failed answer must not open the result screen.
        assertNull(shadowOf(vlog).nextStartedActivity)
    }
}
