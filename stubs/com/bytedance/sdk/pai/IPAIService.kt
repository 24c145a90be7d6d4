// Stand-in for the closed PAI SDK core: the service interface (bot conversation and bot chat calls;
// the media calls are in IPAIMediaService).
package com.bytedance.sdk.pai

import com.bytedance.sdk.pai.model.PAIChatCompletionsModel
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.IPAIBotChatCallback
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIConversation
import com.bytedance.sdk.pai.model.bot.PAICreateConversationRequest

interface IPAIService : IPAIMediaService {

    /** Result callback of a one-shot service call; exactly one of the two methods is called. */
    interface IPAICallback<T> {
        fun onSuccess(data: T, others: PAIOthers?)

        fun onError(error: PAIError)
    }

    /** Events of a chat completion: one onEvent per answer piece, or one onFailure. */
    interface IPAIChatCompletionsCallback {
        fun onEvent(model: PAIChatCompletionsModel, others: PAIOthers?)

        fun onFailure(error: PAIError)
    }

    /**
     * Creates a new conversation for request.botId. The callback runs on a background thread:
     * onSuccess with the new conversation, or onError when the bot id is blank.
     */
    fun createPAIBotConversation(
        request: PAICreateConversationRequest,
        callback: IPAICallback<PAIConversation>
    )

    /**
     * Sends config.messages to the bot in config.conversationId. The callback runs on a background
     * thread: onStart, one or more onMessage calls carrying the reply text, then onEnd; or onError
     * (for instance when the conversation id is blank or unknown).
     */
    fun chatPAIBot(
        unlockModel: PAIUnlockModel,
        config: PAIBotChatConfig,
        callback: IPAIBotChatCallback
    )

    /**
     * Answers req.messages. The callback runs on a background thread: onEvent with the answer
     * (in several pieces when req.config streams), or onFailure when there is no user message.
     */
    fun chatCompletions(
        unlockModel: PAIUnlockModel,
        req: PAIChatCompletionsReq,
        callback: IPAIChatCompletionsCallback
    )
}
