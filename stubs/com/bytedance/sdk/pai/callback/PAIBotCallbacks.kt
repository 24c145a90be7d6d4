// Stand-in for the closed PAI SDK: callback adapters of the bot calls that hand over one whole
// result instead of the raw events.
package com.bytedance.sdk.pai.callback

import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.bot.BotChatDetail
import com.bytedance.sdk.pai.model.bot.IPAIBotChatCallback
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIConversation
import com.bytedance.sdk.pai.model.bot.PAICreateBotConversationResult

/** Hands the new conversation over as a [PAICreateBotConversationResult]. */
abstract class PAICreateBotConversationCallback : IPAIService.IPAICallback<PAIConversation> {
    abstract fun onSuccess(result: PAICreateBotConversationResult)

    override fun onSuccess(data: PAIConversation, others: PAIOthers?) = onSuccess(PAICreateBotConversationResult(data.id))

    override fun onError(error: PAIError) {}
}

/** Joins a streamed bot reply and hands it over whole when the stream ends. */
abstract class PAIChatBotCallback<T : PAIBotMessage> : IPAIBotChatCallback {
    private val reply = StringBuilder()

    abstract fun onSuccess(result: PAIBotMessage)

    override fun onStart(others: PAIOthers) {
        reply.setLength(0)
    }

    override fun onMessage(detail: BotChatDetail?, message: PAIBotMessage?) {
        reply.append(message?.content.orEmpty())
    }

    override fun onEnd() = onSuccess(PAIBotMessage.buildAnswerText(reply.toString()))

    override fun onError(error: PAIError) {}
}
