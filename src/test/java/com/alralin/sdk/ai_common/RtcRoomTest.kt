/*
 * Starts the voice room screen from a host activity and checks both ways a call can go. With an
 * empty bot id the call fails: the restart control shows and the hint is hidden. With a bot id,
 * the agent's opening line shows as the subtitle once the status reaches its speaking text, and
 * the conversation id is stored under the bot id. Interrupt returns the status to listening and
 * hides itself, and mute changes the status at once.
 */
package com.alralin.sdk.ai_common

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alralin.sdk.ai_common.api.AISdkManager
import com.alralin.sdk.ai_common.api.INetConfig
import com.alralin.sdk.ai_common.core.speech.rtc.BotInfo
import com.alralin.sdk.ai_common.core.speech.rtc.RtcRoomActivity
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils
import com.evvidex.aiwdzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RtcRoomTest {

    /**
     * Same draining loop as elsewhere: the main looper runs each pass with a 10 ms sleep between,
     * for up to 10 s, and the final assert fails with the given label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /**
     * The SDK must be initialised before the room opens. Empty parameter maps are enough here.
     */
    private fun initSdk() = AISdkManager.getInstance().init(ApplicationProvider.getApplicationContext(), object : INetConfig {
        override fun getCommonParams() = emptyMap<String, String>()
        override fun getWSCommonParams() = emptyMap<String, String>()
    })

    private fun open(info: BotInfo): RtcRoomActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RtcRoomActivity.start(host, info)
        // start only records an intent on the host. Building the room from nextStartedActivity
        // hands it the same extras a real launch would.
        return Robolectric.buildActivity(RtcRoomActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun failedCallOffersRestart() {
        initSdk()
        // The first BotInfo field, the one that becomes the bot id in the other test, is empty
        // here, and the call fails.
        val room = open(BotInfo("", "x", "file:///none/avatar.png", "voice-1", ""))
        val restart = room.findViewById<View>(R.id.ai_rtc_room_mute_text)
        waitFor("call fails") { restart.visibility == View.VISIBLE }
        assertEquals(View.GONE, room.findViewById<View>(R.id.ai_rtc_room_hint).visibility)
    }

    @Test
    fun voiceRoomRunsCallFromStartWithSubtitlesInterruptAndMute() {
        initSdk()
        val room = open(BotInfo("bot-7", "小助手", "file:///none/avatar.png", "voice-1", ""))
        val status = room.findViewById<TextView>(R.id.ai_rtc_room_hint)
        val interrupt = room.findViewById<View>(R.id.ai_rtc_room_keyboard)

        assertEquals("小助手", room.findViewById<TextView>(R.id.ai_rtc_room_nickname).text.toString())
        // session.created, conversation.created and the agent speaking its prologue
        waitFor("agent speaks") { status.text.toString() == "说话或点击打断" }
        val subtitle = room.findViewById<TextView>(R.id.ai_rtc_room_subtitle)
        // The subtitle carries the bot id from BotInfo and ends with a blank line.
        assertEquals("你好，我是bot-7，请说吧\n\n", subtitle.text.toString())
        // The room stores the conversation id in the "AI_BOT_CHAT" preferences under the bot id.
        val conversationId = SimpleSPUtils.getInstance("AI_BOT_CHAT").getString("bot-7", "")
        assertTrue(conversationId.isNotEmpty())

        interrupt.performClick()
        waitFor("agent interrupted") { status.text.toString() == "正在听..." }
        assertEquals(View.GONE, interrupt.visibility)

        room.findViewById<View>(R.id.ai_rtc_room_mute).performClick()
        // The mute status is checked with no wait, so it is set during the click itself.
        assertEquals("你已静音", status.text.toString())
    }
}
