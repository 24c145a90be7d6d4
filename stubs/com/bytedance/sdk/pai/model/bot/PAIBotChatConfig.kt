// Stand-in for the closed PAI SDK: the settings of one bot chat call.
package com.bytedance.sdk.pai.model.bot

class PAIBotChatConfig private constructor(
    val botId: String?,
    val conversationId: String?,
    /** A copy of the messages given to the builder, oldest first. */
    val messages: List<PAIBotMessage>,
    /** Whether the reply is delivered in several chunks (true) or in one message (false). */
    val isStream: Boolean,
    /** Whether the question and reply are kept in the conversation's history. */
    val isAutoSaveHistory: Boolean
) {

    override fun toString(): String =
        "PAIBotChatConfig(botId=$botId, conversationId=$conversationId, messages=${messages.size}, " +
            "stream=$isStream, autoSaveHistory=$isAutoSaveHistory)"

    class Builder {
        private var botId: String? = null
        private var conversationId: String? = null
        private var messages: List<PAIBotMessage> = emptyList()
        private var stream = false
        private var autoSaveHistory = false

        fun botId(botId: String?): Builder {
            this.botId = botId
            return this
        }

        fun conversationId(conversationId: String?): Builder {
            this.conversationId = conversationId
            return this
        }

        fun messages(messages: List<PAIBotMessage>?): Builder {
            this.messages = messages?.toList() ?: emptyList()
            return this
        }

        fun stream(stream: Boolean): Builder {
            this.stream = stream
            return this
        }

        fun autoSaveHistory(autoSaveHistory: Boolean): Builder {
            this.autoSaveHistory = autoSaveHistory
            return this
        }

        fun build(): PAIBotChatConfig =
            PAIBotChatConfig(botId, conversationId, messages, stream, autoSaveHistory)
    }
}
