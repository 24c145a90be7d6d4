/*
 * Maps every ImageMessage to an image row. createViewHolder inflates item_image_only without
 * attaching it to the parent and returns an AIImageViewHolder. Unlike the text delegates, it
 * applies no style params and ignores the listener. Its accepts checks only the message class, not
 * role or type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.ImageMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.AIImageViewHolder
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.BaseAIViewHolder
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams

class LayoutOnlyDelegate(viewType: Int) : ItemDelegate(viewType) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: IAIBotChatListener?,
        params: AIWidgetBotChatParams?
    ): BaseAIViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_only, parent, false)
        return AIImageViewHolder(view)
    }

    override fun accepts(item: AIMessage): Boolean = item is ImageMessage
}
