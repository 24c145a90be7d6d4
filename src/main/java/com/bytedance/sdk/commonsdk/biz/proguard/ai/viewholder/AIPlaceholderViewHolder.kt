/*
 * Holder for placeholder rows: bind and clear both do nothing, so the row shows only its inflated
 * layout.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage

/**
 * 占位消息ViewHolder
 */
class AIPlaceholderViewHolder(itemView: View) : BaseAIViewHolder(itemView) {

    override fun bind(item: AIMessage, botId: String) {
        // 占位消息不需要特殊处理
    }

    override fun clear() {
    }
}
