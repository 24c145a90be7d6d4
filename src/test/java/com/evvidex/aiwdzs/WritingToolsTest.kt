package com.evvidex.aiwdzs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dream.senalib.advanced_popup.CenterConfirmPopup
import com.evvidex.aiwdzs.activity.CommonInputDetailActivity
import com.evvidex.aiwdzs.activity.DailyReportsActivity
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.activity.TextResultActivity
import com.evvidex.aiwdzs.activity.WordDetailActivity
import com.evvidex.aiwdzs.dao.AppDatabase
import org.junit.After
import org.junit.Before
import com.dream.baselib.utils.AppConfigUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The writing tools: input screens, chatCompletions, the text result and the creation history. */
@RunWith(RobolectricTestRunner::class)
class WritingToolsTest {

    /** Each test starts from an empty history (the database file outlives a test). */
    @Before
    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        AppConfigUtils.getContext().deleteDatabase("app_database")
    }

    /** Runs the main looper until [done] gives a value (the AI and Room answer off the main thread). */
    private fun <T> await(done: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get() as T

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Taps [id] after the half second in which the app's click guard ignores repeats. */
    private fun click(activity: Activity, id: Int) = click(activity.findViewById(id))

    private fun click(view: View) {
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
        assertEquals("请输入您的职业", toast())
        type(input, R.id.et_zt, "程序员")
        type(input, R.id.et_nr, "修复登录页的崩溃")
        type(input, R.id.et_jg, "600")
        click(input, R.id.iv_get)
        assertEquals("请输入500字以内的字数要求", toast())
        type(input, R.id.et_jg, "")
        click(input, R.id.iv_get)
        val resultIntent = await { shadowOf(input).nextStartedActivity }
        assertEquals("日报周报", resultIntent.getStringExtra("text_type"))
        val answer = resultIntent.getStringExtra("text_content")!!
        assertTrue(answer, answer.contains("程序员") && answer.contains("修复登录页的崩溃") && answer.contains("周报"))

        val result: TextResultActivity = open(resultIntent)
        assertEquals(answer, result.findViewById<TextView>(R.id.tv_content).text.toString())
        click(result, R.id.tv_copy)
        val clipboard = result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(answer, clipboard.primaryClip!!.getItemAt(0).text.toString())

        val history = Robolectric.buildActivity(QueryCreationActivity::class.java).setup().get()
        val row = await { history.mBinding.rvCreation.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(answer, row.findViewById<TextView>(R.id.contentView).text.toString())
        row.performClick()
        val detail: WordDetailActivity = open(shadowOf(history).nextStartedActivity)
        await { detail.findViewById<TextView>(R.id.tv_content).text.toString().takeIf { it == answer } }
        assertEquals("日报周报", detail.mBinding.icHead.title.text.toString())

        click(row.findViewById<View>(R.id.layoutRemove))
        val popup = history.window.decorView.findViewById<View>(R.id.tv_left_view)
        click(popup)
        await { history.mBinding.llEmpty.takeIf { it.visibility == View.VISIBLE } }
        assertNull(history.window.decorView.findViewById<View>(R.id.ll_popup_view))
    }
}
