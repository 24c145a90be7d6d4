/*
 * Drives the AI chat HomeFragment inside a real HomeActivity. homeFragment builds the activity and
 * takes the fragment from the nav host's primary navigation fragment. Tests send questions by
 * button or by the keyboard's send action, wait in awaitUi while the main looper runs the
 * service's callbacks, and inspect messageList, conversationId and the rows of rvChat. clearConfig
 * resets AdController.config, which one test sets to supply a service url.
 */
package com.evvidex.aiwdzs

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.common.adn.AdController
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.ui.activity.WebActivity
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.entry.ChatMessage
import com.evvidex.aiwdzs.pop.DelMessagePop
import com.evvidex.aiwdzs.pop.PutInfoPop
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvidex.aiwdzs.fragment.HomeFragment
import com.evvidex.aiwdzs.splash.HomeActivity
import com.evvidex.aiwdzs.activity.becomeVip
import manager.AppManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The AI chat tab (HomeFragment) as the Home screen shows it. */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {

    @After
    fun clearConfig() {
        AdController.config = null
    }

    /**
     * Relies on HomeFragment being the start destination; on any other fragment the cast throws.
     */
    private fun homeFragment(): HomeFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /** Runs the main looper until the AI service's callbacks have landed and [done] holds. */
    private fun awaitUi(done: () -> Boolean) {
        // Up to 20 seconds: idle the looper, then sleep 10 ms so the service's threads can post
        // their results.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun ask(fragment: HomeFragment, question: String, byKeyboard: Boolean = false) {
        fragment.binding.etInput0.setText(question)
        // The keyboard path calls onEditorAction with IME_ACTION_SEND on the field itself, as an
        // input method would.
        if (byKeyboard) fragment.binding.etInput0.onEditorAction(EditorInfo.IME_ACTION_SEND)
        else fragment.binding.imgSend.performClick()
    }

    @Test
    fun questionGetsStreamedReplyAndTheConversationIsReused() {
        becomeVip()
        val fragment = homeFragment()
        // Whitespace only is refused with the enter-content toast and adds no message.
        ask(fragment, "   ")
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.messageList.isEmpty())

        ask(fragment, "天气怎么样")
        // Two entries, the question and the reply, with neither still loading.
        awaitUi { fragment.messageList.size == 2 && !fragment.messageList.any { it.isLoading } }
        val first = fragment.messageList[1]
        assertFalse(first.isUser)
        // The reply's content holds the question; on failure the reply is printed as the assertion
        // message.
        assertTrue(first.content, first.content.contains("天气怎么样"))
        val conversation = fragment.conversationId!!

        ask(fragment, "明天下雨吗", byKeyboard = true)
        awaitUi { fragment.messageList.size == 4 && !fragment.messageList.any { it.isLoading } }
        assertTrue(fragment.messageList[3].content.contains("明天下雨吗"))
        // The second exchange makes messages 3 and 4 and keeps the same conversation id.
        assertEquals(conversation, fragment.conversationId)
    }

    @Test
    fun copyDeleteAndClearMessages_andTheListFollowsTheKeyboard() {
        val fragment = homeFragment()
        val list = fragment.binding.rvChat
        // 30 replies fill messageList, while adapter position 0 is the header row. Position 1 is
        // therefore "回答0", as the clipboard check shows.
        repeat(30) { fragment.chatAdapter.addMessage(ChatMessage(content = "回答$it", isUser = false)) }
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_copy).performClick()
        val clipboard = fragment.requireContext().getSystemService(ClipboardManager::class.java)
        assertEquals("回答0", clipboard.primaryClip!!.getItemAt(0).text)

        val layout = list.layoutManager as LinearLayoutManager
        // Before the keyboard event, row 30 (the 30th reply) is not yet visible.
        assertTrue(layout.findLastVisibleItemPosition() < 30)
        // Posting a height of 800 on keyboard_state scrolls the list to its end within three
        // seconds of looper time.
        LiveEventBus.get<Int>("keyboard_state").post(800)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(30, layout.findLastVisibleItemPosition())

        // A conversation id is set so the delete below can be seen to clear it.
        fragment.conversationId = "c1"
        list.findViewHolderForAdapterPosition(layout.findLastVisibleItemPosition())!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        val content = fragment.requireActivity().findViewById<android.view.ViewGroup>(android.R.id.content)
        // The delete button adds exactly one DelMessagePop to the activity's content view.
        val pop = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<DelMessagePop>().single()
        // Cancel hides the popup and keeps all 30 messages.
        pop.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(pop.isShow)
        assertEquals(30, fragment.messageList.size)
        pop.show()
        // Confirming empties the whole list, not just the tapped row, and drops the conversation
        // id.
        pop.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(fragment.messageList.isEmpty())
        assertEquals(null, fragment.conversationId)

        fragment.chatAdapter.addMessage(ChatMessage(content = "问", isUser = true))
        fragment.conversationId = "c2"
        // The clean button likewise clears the messages and the conversation id.
        fragment.binding.imgClean.performClick()
        assertTrue(fragment.messageList.isEmpty())
        assertEquals(null, fragment.conversationId)
    }

    @Test
    fun headerButtonsOpenCustomerServiceHistoryAndThePutInfoPopup() {
        // extInfo's service_url becomes the customer-service page's url.
        AdController.config = AdConfigResponse(extInfo = mapOf("service_url" to "http://localhost/service"))
        val fragment = homeFragment()
        // App registers its activity list once per process; Robolectric makes an App per test.
        AppManager.activities.apply { remove(fragment.requireActivity()); add(fragment.requireActivity()) }
        shadowOf(Looper.getMainLooper()).idle()
        // The header row at position 0 holds the client, history and collect buttons; the client
        // button opens WebActivity at the service url.
        fragment.binding.rvChat.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.audio_client).performClick()
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("http://localhost/service", intent.getStringExtra("url"))

        // The history button opens QueryCreationActivity.
        fragment.binding.rvChat.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.audio_history).performClick()
        assertEquals(QueryCreationActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)

        fragment.binding.rvChat.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.audio_collect).performClick()
        val content = fragment.requireActivity().findViewById<android.view.ViewGroup>(android.R.id.content)
        // The collect button adds a PutInfoPop to the activity's content view.
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is PutInfoPop })
    }
}
