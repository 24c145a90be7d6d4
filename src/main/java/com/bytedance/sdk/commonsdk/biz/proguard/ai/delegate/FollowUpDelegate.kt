/*
 * Builds and matches rows for assistant follow-up text. createViewHolder inflates the follow-up
 * layout and styles its id_follow_up_msg view from the follow-up padding, typeface and text size
 * in params. It returns a plain AITextViewHolder and does not use the listener. accepts takes
 * TextMessage items with role ASSISTANT and type FOLLOW_UP, which keeps them apart from the ANSWER
 * rows that also come from the assistant.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.TextMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.AITextViewHolder
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.BaseAIViewHolder
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessageType
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole

class FollowUpDelegate(viewType: Int) : ItemDelegate(viewType) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: IAIBotChatListener?,
        params: AIWidgetBotChatParams?
    ): BaseAIViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_text_followup, parent, false)

        val textView = view.findViewById<TextView>(R.id.id_follow_up_msg)
        // A null params or null field skips that override, leaving the layout's value in place.
        params?.paddingMsgFollowUp?.let {
            textView?.setPadding(it.left, it.top, it.right, it.bottom)
        }
        params?.typefaceFollowUp?.let {
            textView?.typeface = it
        }
        // A size of 0f or less is skipped and the layout's size stays, while 15f is applied as
        // scaled pixels.
        params?.textSizeFollowUp?.takeIf { it > 0f }?.let {
            textView?.setTextSize(it)
        }

        return AITextViewHolder(view)
    }

    override fun accepts(item: AIMessage): Boolean {
        return item is TextMessage &&
               item.botMsg.role == AIBotRole.ASSISTANT &&
               item.botMsg.type == AIBotMessageType.FOLLOW_UP
    }
}
