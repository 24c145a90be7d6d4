/*
 * Renders a chat list of five kinds of item and checks each row. For the answer row it checks the
 * markdown spans, copying on long press and handing the text on when tapped. It then checks the
 * unlock path: a host that blocks content is asked once to start its unlock flow. The prompt built
 * on the host's callback answers only through action 1. Everything runs on a plain Activity built
 * by Robolectric, with the list measured and laid out by hand so that its rows exist.
 */
package com.alralin.sdk.ai_common

import android.app.Activity
import android.content.ClipboardManager
import android.text.Spanned
import io.noties.markwon.core.spans.StrongEmphasisSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.sdk.ai_common.api.interfaces.AIBotChatBizType
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.interfaces.UnlockCallback
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIUnlockModel
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessageType
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole
import com.alralin.sdk.ai_common.core.bot.recyclerview.BotChatAdapter
import com.alralin.sdk.ai_common.core.bot.recyclerview.b
import com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate.AnswerDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.BasicChatItem
import com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock.ActionClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock.ActionHandler
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.ImageMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.TextMessage
import com.evvidex.aiwdzs.R
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.image.AsyncDrawableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BotChatWidgetTest {

    /**
     * Wraps a message as a list item so the rows below read as a conversation.
     */
    private fun text(message: AIBotMessage) = TextMessage(message)

    @Test
    fun chatListRendersMarkdownConversation() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val tapped = mutableListOf<String>()
        // The third argument collects whatever text a tap hands on, into tapped. The final check
        // compares it with the answer text.
        val adapter = BotChatAdapter("bot-1", null, b { tapped += it })
        list.adapter = adapter
        activity.setContentView(list)
        adapter.setItems(
            listOf(
                text(AIBotMessage(AIBotRole.USER, AIBotMessageType.QUESTION, "hi")),
                text(AIBotMessage(AIBotRole.ASSISTANT, AIBotMessageType.ANSWER, "**Bold** ![pic](file:///none.png) see [docs](http://loc")),
                text(AIBotMessage(AIBotRole.ASSISTANT, AIBotMessageType.FOLLOW_UP, "More?")),
                ImageMessage("file:///none.png"),
                BasicChatItem()
            )
        )
        // RecyclerView creates child rows only during layout. Measuring at 1080 x 5000 exactly
        // gives room for all five items, so childCount matches the item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)

        assertEquals(5, list.childCount)
        assertEquals("hi", list.getChildAt(0).findViewById<TextView>(R.id.id_msg_tv).text.toString())
        val answer = list.getChildAt(1).findViewById<TextView>(R.id.id_msg_tv).text as Spanned
        // single() fails on zero or several spans, so the markdown must produce exactly one bold
        // run, covering the visible word "Bold" without its asterisks.
        val bold = answer.getSpans(0, answer.length, StrongEmphasisSpan::class.java).single()
        assertEquals("Bold", answer.subSequence(answer.getSpanStart(bold), answer.getSpanEnd(bold)).toString())
        // The image markdown yields one drawable span even though the file does not exist, so a
        // missing image still takes its place in the text.
        assertEquals(1, answer.getSpans(0, answer.length, AsyncDrawableSpan::class.java).size)
        // The link still streaming in ("[docs](http://loc") is shown as a link already, as it stands.
        val link = answer.getSpans(0, answer.length, LinkSpan::class.java).single()
        assertEquals("[docs](http://loc", answer.subSequence(answer.getSpanStart(link), answer.getSpanEnd(link)).toString())
        // A long press copies the answer; a tap hands it to the chat page.
        val answerView = list.getChildAt(1).findViewById<TextView>(R.id.id_msg_tv)
        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(answerView.performLongClick())
        // The clipboard holds the rendered text, the same string as answer.toString(), not the
        // markdown source.
        assertEquals(answer.toString(), activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        answerView.performClick()
        // A single tap hands on the rendered answer exactly once.
        assertEquals(listOf(answer.toString()), tapped)
        // The follow-up row uses the suggestion layout's text view. The image row has the
        // suggestion image view. The empty BasicChatItem at index 4 is checked only through the
        // child count.
        assertEquals("More?", list.getChildAt(2).findViewById<TextView>(R.id.item_sug_tv).text.toString())
        assertTrue(list.getChildAt(3).findViewById<View>(R.id.item_sug_iv) != null)
    }

    @Test
    fun answerUnlockGoesToHostAndPromptAnswersOnce() {
        val asked = mutableListOf<AIBotChatBizType>()
        var hostCallback: UnlockCallback? = null
        val host = object : IAIBotChatListener {
            // Every content check reports blocked, so any use of the adapter leads to the host's
            // unlock flow.
            override fun isBlock(bizType: AIBotChatBizType, extra: Map<String, String>?) = true
            override fun unlockFlowStart(bizType: AIBotChatBizType, callback: UnlockCallback?) {
                asked += bizType
                hostCallback = callback
            }
            override fun onError(error: AIError) {}
        }
        val answers = mutableListOf<Pair<Boolean, AIUnlockModel?>>()
        // Wraps the host listener. By the time the callback is set below, the host has been asked
        // exactly once, for the image download type, and the callback it received is kept in
        // hostCallback.
        val unlock = AnswerDelegate.ListenerAdapter(host)
        assertTrue(unlock.isUnlocked())
        unlock.setUnlockCallback(UnlockCallback { unlocked, model -> answers += unlocked to model })
        assertEquals(listOf(AIBotChatBizType.BIZ_TYPE_IMAGE_DOWNLOAD), asked)

        val model = AIUnlockModel.Builder("free").build()
        // Builds the prompt on the callback the host received, with the model it should pass back.
        val prompt = ActionHandler(hostCallback, model)
        // Action 1 answers true with the model. Action 0 adds nothing, so answers ends with the
        // single pair from action 1.
        ActionClickListener(prompt, 1).onClick(null)
        ActionClickListener(prompt, 0).onClick(null)
        assertEquals(listOf(true to model), answers)
    }
}
