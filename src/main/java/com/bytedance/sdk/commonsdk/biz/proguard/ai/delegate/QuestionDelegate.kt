/*
 * Builds and matches rows for the user's own questions. createViewHolder inflates the
 * right-aligned text layout and applies right-message padding, typeface and positive text size
 * from params to id_msg_tv. It returns a MarkdownHelper built from the view alone, and sets no
 * unlock listener on it even when a listener is passed. accepts takes only TextMessage items whose
 * role is USER and type QUESTION.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.TextMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.BaseAIViewHolder
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.MarkdownHelper
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessageType
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole

class QuestionDelegate(viewType: Int) : ItemDelegate(viewType) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: IAIBotChatListener?,
        params: AIWidgetBotChatParams?
    ): BaseAIViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_text_right, parent, false)

        val textView = view.findViewById<TextView>(R.id.id_msg_tv)
        // Null params or a null field leaves that property as the layout defines it.
        params?.paddingMsgRight?.let {
            textView?.setPadding(it.left, it.top, it.right, it.bottom)
        }
        params?.typefaceMsgRight?.let {
            textView?.typeface = it
        }
        // Non-positive sizes are skipped, so -1f keeps the layout size, while 16f is applied as
        // scaled pixels.
        params?.textSizeMsgRight?.takeIf { it > 0f }?.let {
            textView?.setTextSize(it)
        }

        return MarkdownHelper(view)
    }

    override fun accepts(item: AIMessage): Boolean {
        return item is TextMessage &&
               item.botMsg.role == AIBotRole.USER &&
               item.botMsg.type == AIBotMessageType.QUESTION
    }
}
