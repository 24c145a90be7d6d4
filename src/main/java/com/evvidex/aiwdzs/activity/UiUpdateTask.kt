/*
 * One Runnable covers four UI jobs chosen by code. a and b are cast to the types each code
 * expects, so a mismatched pair throws ClassCastException; unknown codes do nothing.
 */
package com.evvidex.aiwdzs.activity

import com.evvidex.aiwdzs.fragment.BotChatCallback
import com.evvidex.aiwdzs.fragment.HomeFragment

/**
 * UI work posted by the AI callbacks. 6 and 7: the vlog [a] or we-media [a] screen's answer is
 * shown on the text result screen; 10: the conversation exists, so the question [a] is sent
 * by the chat fragment [b]; 11: the bot's reply [a] has ended in the chat fragment [b].
 */
class UiUpdateTask(private val code: Int, private val a: Any, private val b: Any) : Runnable {
    override fun run() {
        when (code) {
            // Shows the screen's resultContent as it stands when this runs.
            6 -> (a as VlogActivity).let { showTextResult(it, it.loadTipPop, "Vlog脚本创作", it.resultContent) }
            7 -> (a as WeMediaActivity).let { showTextResult(it, it.loadTipPop, "自媒体运营策划", it.resultContent) }
            10 -> (b as HomeFragment).sendToAi(a as String)
            11 -> {
                val fragment = b as HomeFragment
                fragment.chatAdapter.removeLoadingMessage()
                fragment.scrollToBottom()
            }
        }
    }
}
