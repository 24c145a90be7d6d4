/*
 * Receives streamed bot chat events from the PAI SDK for a HomeFragment and hands their results to
 * the UI thread. onMessage can fire many times: each call copies the conversation id from the
 * detail onto the fragment and posts one BotMessageTask for each non-null message. onEnd posts a
 * UiUpdateTask and onError posts a ServerBusyNotifier. contentBuilder and firstChunk are public
 * state on the instance that both task types receive as this.
 */
package com.evvidex.aiwdzs.fragment

import androidx.media3.common.util.BotMessageTask
import applog.AppLog
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.bot.BotChatDetail
import com.bytedance.sdk.pai.model.bot.IPAIBotChatCallback
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.evvidex.aiwdzs.activity.UiUpdateTask

class BotChatCallback(val fragment: HomeFragment) : IPAIBotChatCallback {

    /**
     * Starts empty, and this class never writes to it; only code that holds this instance can
     * change it.
     */
    val contentBuilder = StringBuilder()
    var firstChunk = true
    override fun onEnd() {

        AppLog.logError("// bot聊天结束")



        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the SDK reports the end, so a late callback fails here.
        fragment.requireActivity().runOnUiThread(
            UiUpdateTask(
                11,
                this,
                fragment,
            )
        )





    }

    override fun onError(error: PAIError) {


        // All three error fields go into one log line, e.g. code 500, subCode 1 and msg "busy" log
        // as "// 错误    500      1     busy".
        val code = error.code
        val subCode = error.subCode
        val msg = error.msg
        val sb = StringBuilder()
        sb.append("// 错误    ")
        sb.append(code)
        sb.append("      ")
        sb.append(subCode)
        sb.append("     ")
        sb.append(msg)

        AppLog.logError(sb.toString())



        // Chat errors pass 1 here, while conversation errors in ConversationCallback pass 0.
        fragment.requireActivity().runOnUiThread(ServerBusyNotifier(fragment, error, 1))





    }

    override fun onMessage(detail: BotChatDetail?, message: PAIBotMessage?) {

        AppLog.logError("// bot聊天数据回调(多次返回)")



        // A null detail leaves the fragment's current conversationId unchanged.
        if (detail != null) {

            val chatId = detail.chatId



            fragment.conversationId = detail.conversationId
        }


        // A null message posts nothing, so such a chunk can only update the conversation id.
        if (message != null) {

            fragment.requireActivity().runOnUiThread(
                BotMessageTask(
                    12,
                    message,
                    this,
                    fragment,
                )
            )

        }


    }

    override fun onStart(others: PAIOthers) {

        AppLog.logError("// bot聊天开始")
    }


}
