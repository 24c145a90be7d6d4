/*
 * The session id is written to the activity before sendChatMessage is called. A creation error
 * sends nothing and instead posts CreatePaintingFailureRunnable(activity, 0) to the UI thread.
 * onSuccess itself does not switch threads.
 */
package com.evvidex.aiwdzs.activity

import com.bytedance.sdk.pai.callback.PAICreateBotConversationCallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.bot.PAICreateBotConversationResult

/** Keeps the new conversation of the compliance check, then sends the check's prompt in it. */
class CancellableTask(private val activity: CreatePaintingActivity, private val prompt: String) :
    PAICreateBotConversationCallback() {
    override fun onSuccess(result: PAICreateBotConversationResult) {
        activity.conversationId = result.sessionId
        activity.sendChatMessage(prompt)
    }

    override fun onError(error: PAIError) {
        activity.runOnUiThread(CreatePaintingFailureRunnable(activity, 0))
    }
}
