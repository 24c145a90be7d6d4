package com.evvidex.aiwdzs

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import com.evvidex.aiwdzs.fragment.HomeFragment
import com.evvidex.aiwdzs.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The AI chat tab (HomeFragment) as the Home screen shows it. */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {

    private fun homeFragment(): HomeFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /** Runs the main looper until the AI service's callbacks have landed and [done] holds. */
    private fun awaitUi(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun ask(fragment: HomeFragment, question: String, byKeyboard: Boolean = false) {
        fragment.binding.etInput0.setText(question)
        if (byKeyboard) fragment.binding.etInput0.onEditorAction(EditorInfo.IME_ACTION_SEND)
        else fragment.binding.imgSend.performClick()
    }

    @Test
    fun questionGetsStreamedReplyAndTheConversationIsReused() {
        val fragment = homeFragment()
        ask(fragment, "   ")
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.messageList.isEmpty())

        ask(fragment, "天气怎么样")
        awaitUi { fragment.messageList.size == 2 && !fragment.messageList.any { it.isLoading } }
        val first = fragment.messageList[1]
        assertFalse(first.isUser)
        assertTrue(first.content, first.content.contains("天气怎么样"))
        val conversation = fragment.conversationId!!

        ask(fragment, "明天下雨吗", byKeyboard = true)
        awaitUi { fragment.messageList.size == 4 && !fragment.messageList.any { it.isLoading } }
        assertTrue(fragment.messageList[3].content.contains("明天下雨吗"))
        assertEquals(conversation, fragment.conversationId)
    }
}
