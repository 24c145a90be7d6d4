package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage

/**
 * AI消息基础ViewHolder
 */
abstract class BaseAIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 绑定数据
     */
    abstract fun bind(item: AIMessage, botId: String)

    /**
     * 清理数据
     */
    abstract fun clear()
}
