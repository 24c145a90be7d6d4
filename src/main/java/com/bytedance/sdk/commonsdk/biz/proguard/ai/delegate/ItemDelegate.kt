/*
 * Sets the contract every chat row delegate fills: a fixed viewType, accepts to test whether a
 * message belongs to it, and createViewHolder to build its holder from the optional listener and
 * params.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate

import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.BaseAIViewHolder
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams

abstract class ItemDelegate(val viewType: Int) {
    abstract fun createViewHolder(
        parent: ViewGroup,
        listener: IAIBotChatListener?,
        params: AIWidgetBotChatParams?
    ): BaseAIViewHolder
    abstract fun accepts(item: AIMessage): Boolean
}
