package com.evvidex.aiwdzs.activity

import com.evvidex.aiwdzs.fragment.BotChatCallback
import com.evvidex.aiwdzs.fragment.HomeFragment

/**
 * UI work posted by the AI callbacks. 10: the conversation exists, so the question [a] is sent
 * by the chat fragment [b]; 11: the bot's reply [a] has ended in the chat fragment [b].
 */
class UiUpdateTask(private val code: Int, private val a: Any, private val b: Any) : Runnable {
    override fun run() {
        when (code) {
            10 -> (b as HomeFragment).sendToAi(a as String)
            11 -> {
                val fragment = b as HomeFragment
                fragment.chatAdapter.removeLoadingMessage()
                fragment.scrollToBottom()
            }
        }
    }
}
