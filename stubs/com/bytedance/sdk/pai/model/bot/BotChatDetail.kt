// Stand-in for the closed PAI SDK: the chat (reply) and conversation a streamed bot message belongs to.
package com.bytedance.sdk.pai.model.bot

class BotChatDetail(
    /** Id of this chat call; the same for every chunk of one reply. */
    val chatId: String,
    /** The conversation the chat runs in. */
    val conversationId: String
) {
    override fun toString(): String = "BotChatDetail(chatId=$chatId, conversationId=$conversationId)"
}
