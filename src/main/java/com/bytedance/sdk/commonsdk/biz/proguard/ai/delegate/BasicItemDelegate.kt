/*
 * Turns every BasicChatItem into a placeholder row. createViewHolder inflates item_ai_placeholder
 * without attaching it to the parent and returns an AIPlaceholderViewHolder, ignoring both
 * listener and params.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.BasicChatItem
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.AIPlaceholderViewHolder
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.BaseAIViewHolder
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams

class BasicItemDelegate(viewType: Int) : ItemDelegate(viewType) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: IAIBotChatListener?,
        params: AIWidgetBotChatParams?
    ): BaseAIViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_placeholder, parent, false)
        return AIPlaceholderViewHolder(view)
    }
    /**
     * Matches on class alone, so any BasicChatItem, whatever its content, maps to this delegate's
     * viewType.
     */
    override fun accepts(item: AIMessage): Boolean = item is BasicChatItem
}
