/*
 * Builds and matches chat rows for assistant answer text. createViewHolder inflates the
 * left-aligned text layout and applies any left-message padding, typeface and positive text size
 * from params to its message view. It then wraps the view in a MarkdownHelper that also receives
 * page. When a chat listener is given, the holder's image-download unlock checks, unlock flow and
 * errors reach that listener through ListenerAdapter. accepts picks only TextMessage items whose
 * bot message has role ASSISTANT and type ANSWER.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.TextMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock.AiUnlockListener
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.BaseAIViewHolder
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.MarkdownHelper
import com.alralin.sdk.ai_common.api.interfaces.AIBotChatBizType
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.interfaces.UnlockCallback
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessageType
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole
import com.alralin.sdk.ai_common.core.bot.recyclerview.b

class AnswerDelegate(viewType: Int, private val page: b? = null) : ItemDelegate(viewType) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: IAIBotChatListener?,
        params: AIWidgetBotChatParams?
    ): BaseAIViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_text_left, parent, false)
        
        val textView = view.findViewById<TextView>(R.id.id_msg_tv)
        // Each style override is applied only when params and that field are both non-null, so
        // missing settings keep the layout's own values.
        params?.paddingMsgLeft?.let { 
            textView?.setPadding(it.left, it.top, it.right, it.bottom)
        }
        params?.typefaceMsgLeft?.let {
            textView?.typeface = it
        }
        // takeIf drops zero or negative sizes: 0f leaves the layout size, while 14f goes to
        // setTextSize, which reads a plain float as scaled pixels.
        params?.textSizeMsgLeft?.takeIf { it > 0f }?.let {
            textView?.setTextSize(it)
        }
        val holder = MarkdownHelper(view, page)
        // Without a listener, no unlock listener is set on the holder.
        listener?.let { holder.setUnlockListener(ListenerAdapter(it)) }
        return holder
    }

    override fun accepts(item: AIMessage): Boolean {
        return item is TextMessage &&
               item.botMsg.role == AIBotRole.ASSISTANT &&
               item.botMsg.type == AIBotMessageType.ANSWER
    }

    /**
     * Maps the holder's AiUnlockListener calls onto the chat listener, always under
     * BIZ_TYPE_IMAGE_DOWNLOAD. The cb from setUnlockCallback goes straight to unlockFlowStart.
     */
    class ListenerAdapter(private val listener: IAIBotChatListener) : AiUnlockListener {
        override fun isUnlocked(): Boolean {
            return listener.isBlock(AIBotChatBizType.BIZ_TYPE_IMAGE_DOWNLOAD, null)
        }
        override fun setUnlockCallback(cb: UnlockCallback?) {
            listener.unlockFlowStart(AIBotChatBizType.BIZ_TYPE_IMAGE_DOWNLOAD, cb)
        }
        override fun onUnlockError(error: AIError) {
            listener.onError(error)
        }
    }

}
