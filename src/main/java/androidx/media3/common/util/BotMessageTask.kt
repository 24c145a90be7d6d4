/*
 * Appends each streamed reply chunk to builder state held on the callback and redraws the chat row
 * from all text gathered so far.
 */
package androidx.media3.common.util

import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.evvidex.aiwdzs.entry.ChatMessage
import com.evvidex.aiwdzs.fragment.BotChatCallback
import com.evvidex.aiwdzs.fragment.HomeFragment

/**
 * Code 12: one streamed chunk [message] of the reply collected by [callback] lands in the chat
 * of [fragment]: the first chunk replaces the loading row, later ones extend the reply.
 */
class BotMessageTask(
    private val code: Int,
    private val message: PAIBotMessage,
    private val callback: BotChatCallback,
    private val fragment: HomeFragment,
) : Runnable {
    override fun run() {
        // A null chunk adds nothing, but the row is still refreshed and scrolled.
        callback.contentBuilder.append(message.content ?: "")
        val adapter = fragment.chatAdapter
        if (callback.firstChunk) {
            // Cleared before the row is added, so only the first run swaps out the loading row;
            // every later run rewrites the last AI row.
            callback.firstChunk = false
            adapter.removeLoadingMessage()
            adapter.addMessage(ChatMessage(content = callback.contentBuilder.toString(), isUser = false))
        } else {
            // Passes the whole text, not this chunk: chunks "He" then "llo" show "Hello".
            adapter.updateLastAiMessage(callback.contentBuilder.toString())
        }
        fragment.scrollToBottom()
    }
}
