// Stand-in for the closed PAI SDK: the callback of PAISdk.service().chatPAIBot.
package com.bytedance.sdk.pai.model.bot

import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers

/**
 * Called on a background thread: onStart, then onMessage once per reply chunk, then onEnd.
 * On failure only onError is called (possibly without onStart).
 */
interface IPAIBotChatCallback {
    fun onStart(others: PAIOthers)

    fun onMessage(detail: BotChatDetail?, message: PAIBotMessage?)

    fun onError(error: PAIError)

    fun onEnd()
}
