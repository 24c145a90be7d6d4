// Stand-in for the closed PAI SDK: the request of a chat completion and its config.
package com.bytedance.sdk.pai.model

class PAIChatConfig private constructor(
    /** Whether the answer comes in several events (true) or in one (false). */
    val isStream: Boolean
) {
    class Builder {
        private var stream = false

        fun stream(stream: Boolean): Builder {
            this.stream = stream
            return this
        }

        fun build(): PAIChatConfig = PAIChatConfig(stream)
    }
}

class PAIChatCompletionsReq private constructor(
    /** A copy of the messages given to the builder, oldest first. */
    val messages: List<PAIMessage>,
    val config: PAIChatConfig
) {
    class Builder {
        private var messages: List<PAIMessage> = emptyList()
        private var config = PAIChatConfig.Builder().build()

        fun messages(messages: List<PAIMessage>?): Builder {
            this.messages = messages?.toList() ?: emptyList()
            return this
        }

        fun config(config: PAIChatConfig): Builder {
            this.config = config
            return this
        }

        fun build(): PAIChatCompletionsReq = PAIChatCompletionsReq(messages, config)
    }
}
