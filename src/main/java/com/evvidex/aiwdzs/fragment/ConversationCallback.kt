/*
 * Handles the result of a PAI request that returns a PAIConversation for a HomeFragment. On
 * success it stores the conversation id on the fragment and then posts a UiUpdateTask that carries
 * the tag given at construction. On failure it logs the error codes and posts a
 * ServerBusyNotifier. Both paths reach the UI thread through requireActivity.
 */
package com.evvidex.aiwdzs.fragment

import applog.AppLog
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.bot.PAIConversation
import com.evvidex.aiwdzs.activity.UiUpdateTask

class ConversationCallback(val fragment: HomeFragment, val tag: String) :
    IPAIService.IPAICallback<PAIConversation> {

    override fun onError(error: PAIError) {


        val code = error.code
        val subCode = error.subCode
        val msg = error.msg
        val sb = StringBuilder()
        sb.append("创建会话错误    ")
        sb.append(code)
        sb.append("      ")
        sb.append(subCode)
        sb.append("     ")
        sb.append(msg)

        AppLog.logError(sb.toString())

        // Conversation errors pass 0, while chat errors in BotChatCallback pass 1.
        fragment.requireActivity().runOnUiThread(ServerBusyNotifier(fragment, error, 0))


    }

    override fun onSuccess(conversation: PAIConversation, others: PAIOthers?) {

        val conversationId = conversation.id
        // The id is stored before the task is posted, so the task already sees it when it runs on
        // the main thread.
        fragment.conversationId = conversationId


        fragment.requireActivity().runOnUiThread(
            UiUpdateTask(
                10,
                tag,
                fragment,
            )
        )



    }


}
