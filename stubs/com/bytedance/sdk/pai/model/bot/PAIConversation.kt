// Stand-in for the closed PAI SDK: a bot conversation, as returned by createPAIBotConversation.
package com.bytedance.sdk.pai.model.bot

class PAIConversation(
    /** The conversation id, to pass to PAIBotChatConfig.Builder.conversationId. */
    val id: String
) {
    override fun toString(): String = "PAIConversation(id=$id)"
}
