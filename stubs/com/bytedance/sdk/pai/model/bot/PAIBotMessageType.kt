// Stand-in for the closed PAI SDK: the kinds of bot message.
package com.bytedance.sdk.pai.model.bot

enum class PAIBotMessageType { ANSWER, FUNCTION_CALL }
