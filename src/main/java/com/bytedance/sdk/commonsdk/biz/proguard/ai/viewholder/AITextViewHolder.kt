/*
 * Shows a text chat item by putting its bot message content into the layout's text view.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder

import android.view.View
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.TextMessage

/**
 * AI文本消息ViewHolder
 */
class AITextViewHolder(itemView: View) : BaseAIViewHolder(itemView) {
    
    private var textView: TextView? = null
    
    override fun bind(item: AIMessage, botId: String) {
        textView = itemView.findViewById(R.id.item_sug_tv)
        // Items that are not text, or a missing view, leave the text as it was; the view is looked
        // up again on each bind.
        if (item is TextMessage && textView != null) {
            textView?.text = item.botMsg.content
        }
    }
    
    override fun clear() {
    }
}
