/*
 * RecyclerView adapter for a chat screen: row 0 is a header, and each later row shows one
 * ChatMessage using a loading, user or AI layout. While showHeader is true, adapter positions sit
 * one above list indices, so every lookup and notify call converts between them. The owner appends
 * with addMessage, drops a trailing loading placeholder with removeLoadingMessage, and rewrites
 * the final AI reply with updateLastAiMessage. Header icon taps report indices 0, 1 and 2 to
 * listener. Like and save taps on AI rows call into fragment, which is dereferenced with !!, so it
 * must be assigned before those buttons are tapped.
 */
package com.evvidex.aiwdzs.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.entry.ChatMessage
import com.evvidex.aiwdzs.fragment.ChatFragment
import listener.OnItemClickListener

/**
 * The list is stored by reference, so any change the caller makes to it outside the adapter's
 * methods needs its own notify call.
 */
class ChatAdapter(private val messages: ArrayList<ChatMessage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fixed at true, so position 0 is always the header and each message index is its position
     * minus one.
     */
    private val showHeader = true
    /**
     * Returns the same backing list, so edits made through it are not announced to RecyclerView.
     */
    val messageList: ArrayList<ChatMessage> get() = messages
    //添加一个成员变量来持有监听器
    var listener: OnItemClickListener? = null

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_USER = 1
        private const val TYPE_AI = 2
        private const val TYPE_LOADING = 3
    }

    //chat复用
    var fragment: ChatFragment? = null
    /**
     * Loading is tested before isUser, so a message with both flags renders as loading. Example:
     * position 3 maps to messages[2].
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && showHeader) return TYPE_HEADER
        val realPos = if (showHeader) position - 1 else position
        return when {
            messages[realPos].isLoading -> TYPE_LOADING
            messages[realPos].isUser -> TYPE_USER
            else -> TYPE_AI
        }
    }

    /**
     * Example: four messages give five rows, counting the header.
     */
    override fun getItemCount(): Int {
        return messages.size + if (showHeader) 1 else 0
    }

    /**
     * Only a finished AI reply in the last slot is replaced. If the last entry is a user message
     * or still loading, the call does nothing. copy keeps the other fields, and the notify index
     * adds the header offset: lastIndex 4 becomes row 5.
     */
    fun updateLastAiMessage(content: String) {
        if (messages.isNotEmpty() && !messages.last().isUser &&!messages.last().isLoading) {
            val lastIndex = messages.size - 1
            messages[lastIndex] = messages[lastIndex].copy(content = content)
            notifyItemChanged(lastIndex + if (showHeader) 1 else 0)
        }
    }

    /**
     * After the add, itemCount - 1 is the new row's adapter position with the header counted.
     * Example: the first message makes itemCount 2 and inserts at position 1.
     */
    fun addMessage(message: ChatMessage) {
        messages.add(message)
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Removes only a trailing loading entry. Any other last entry, or an empty list, leaves
     * everything unchanged.
     */
    fun removeLoadingMessage() {
        if (messages.isNotEmpty() && messages.last().isLoading) {
            val lastIndex = messages.size - 1
            messages.removeAt(lastIndex)
            notifyItemRemoved(lastIndex + if (showHeader) 1 else 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_header_view, parent, false)
                val holder = HeaderViewHolder(view)
                // Header listeners are attached once when the holder is created, because the
                // header binds no per-position data.
                holder.itemView.findViewById<ImageView>(R.id.audio_client).setOnClickListener { v ->
                    listener?.onItemClick(0) // 调用方法
                }
                holder.itemView.findViewById<ImageView>(R.id.audio_history).setOnClickListener { v ->
                    listener?.onItemClick(1) // 调用方法
                }
                holder.itemView.findViewById<ImageView>(R.id.audio_collect).setOnClickListener { v ->
                    listener?.onItemClick(2) // 调用方法
                }

                holder
            }

            TYPE_USER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_message, parent, false)
                UserMessageViewHolder(view)
            }

            TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
                LoadingViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_message, parent, false)
                AIMessageViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header has nothing to bind. Loading holders match no branch below and are left as
        // inflated.
        if (position == 0 && showHeader) return
        val realPos = if (showHeader) position - 1 else position
        val message = messages[realPos]
        when (holder) {
            is UserMessageViewHolder -> holder.contentView.text = message.content
            is AIMessageViewHolder -> {
                holder.contentView.text = message.content
                // folded is read here and flipped in place by the expand icon's click handler
                // below. That handler then calls notifyItemChanged, so this bind runs again and
                // applies the new maxLines and ellipsize.
                val isFolded = message.folded
                if (isFolded) {
                    holder.contentView.maxLines = 2
                    holder.contentView.ellipsize = TextUtils.TruncateAt.END
                    holder.expandIcon.rotation = 270F // 表示“展开”
                } else {
                    holder.contentView.maxLines = Integer.MAX_VALUE
                    holder.contentView.ellipsize = null
                    holder.expandIcon.rotation = 90F // 表示“收起”
                }
                holder.statusText.text = "AI生成"
                // Both branches set visibility, so a recycled holder never keeps the previous
                // message's action state.
                if (message.showActions) {
                    holder.primaryAction.visibility=View.VISIBLE
                    holder.secondaryAction.visibility=View.VISIBLE
                }
                else{
                    holder.primaryAction.visibility=View.GONE
                    holder.secondaryAction.visibility=View.GONE
                }
                // Listeners are replaced on every bind, so they capture this bind's message and
                // realPos. Liking sends the content with the value 1.
                holder.primaryAction.setOnClickListener {
                    //点赞
                    message.content?.let { it1 ->
                        fragment!!.updateMsgFavor(
                            it1.toString(),
                            1
                        )
                    }
                }
                // completionTime receives the list index, without the header offset.
                holder.secondaryAction.setOnClickListener {
                    //保存
                    fragment!!.completionTime(realPos)
                }

                // 绑定展开图标点击事件
                holder.expandIcon.setOnClickListener {
                    // 切换折叠状态
                    message.folded = !message.folded

                    // 更新图标旋转方向
                    holder.expandIcon.rotation = if (message.folded) 270f else 90f

                    // 通知RecyclerView数据已更新
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }

    class AIMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val flag = 0
        }

        val contentView: TextView = view.findViewById(R.id.tv_content)
        val primaryAction: ImageView = view.findViewById(R.id.iv_copy)
        val secondaryAction: ImageView = view.findViewById(R.id.iv_delete)
        val expandIcon: ImageView = view.findViewById(R.id.iv_fold)
        val statusText: TextView = view.findViewById(R.id.tv_status)
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    class UserMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById(R.id.tv_content)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
