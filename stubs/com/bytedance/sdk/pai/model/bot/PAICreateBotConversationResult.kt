// Stand-in for the closed PAI SDK: the result of creating a bot conversation.
package com.bytedance.sdk.pai.model.bot

/** [sessionId] is the conversation id to chat in. */
class PAICreateBotConversationResult(val sessionId: String)
