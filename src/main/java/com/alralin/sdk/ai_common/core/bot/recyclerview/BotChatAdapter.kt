/*
 * Backs the bot chat list with a message list and a fixed chain of five delegates whose view types
 * are 0 to 4. getItemViewType tries the delegates in order and takes the first that accepts the
 * message, and onCreateViewHolder looks that delegate up again by its type. Holders bind the
 * message with the bot id and are cleared when recycled.
 */
package com.alralin.sdk.ai_common.core.bot.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams
import com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate.AnswerDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate.BasicItemDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate.FollowUpDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate.ItemDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate.LayoutOnlyDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.ai.delegate.QuestionDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.BaseAIViewHolder

/**
 * The list of the bot chat widget: each message gets the row of the first item delegate that
 * accepts it.
 */
class BotChatAdapter(
    private val botId: String,
    private val params: AIWidgetBotChatParams?,
    page: b? = null
) : RecyclerView.Adapter<BaseAIViewHolder>() {

    /**
     * The order decides which delegate wins when several accept a message, and only the answer
     * delegate receives the page.
     */
    private val delegates: List<ItemDelegate> = listOf(
        QuestionDelegate(0), AnswerDelegate(1, page), FollowUpDelegate(2), LayoutOnlyDelegate(3), BasicItemDelegate(4)
    )
    private val items = mutableListOf<AIMessage>()

    /**
     * Replaces the whole list and redraws every row. The elements are copied into items, so later
     * changes to the messages list are not seen.
     */
    fun setItems(messages: List<AIMessage>) {
        items.clear()
        items.addAll(messages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * first throws NoSuchElementException when no delegate accepts the message.
     */
    override fun getItemViewType(position: Int): Int =
        delegates.first { it.accepts(items[position]) }.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAIViewHolder {
        val listener: IAIBotChatListener? = params?.listener
        return delegates.first { it.viewType == viewType }.createViewHolder(parent, listener, params)
    }

    override fun onBindViewHolder(holder: BaseAIViewHolder, position: Int) {
        holder.bind(items[position], botId)
    }

    override fun onViewRecycled(holder: BaseAIViewHolder) {
        holder.clear()
    }
}
