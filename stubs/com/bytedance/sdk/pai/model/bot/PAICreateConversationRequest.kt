// Stand-in for the closed PAI SDK: the request that creates a bot conversation.
package com.bytedance.sdk.pai.model.bot

class PAICreateConversationRequest private constructor(
    /** The bot the conversation belongs to; null when the builder was not given one. */
    val botId: String?
) {

    override fun toString(): String = "PAICreateConversationRequest(botId=$botId)"

    class Builder {
        private var botId: String? = null

        fun botId(botId: String?): Builder {
            this.botId = botId
            return this
        }

        fun build(): PAICreateConversationRequest = PAICreateConversationRequest(botId)
    }
}
