/*
 * Shows a failure message on either the video result screen or the chat, picked by code.
 */
package androidx.media3.common.util

import com.evvidex.aiwdzs.activity.VideoResultActivity
import com.evvidex.aiwdzs.entry.ChatMessage
import com.evvidex.aiwdzs.fragment.HomeFragment

/** Code 10: the video result screen [target] shows that task creation failed with [message].
 * Code 11: the chat fragment [target] shows [message] in place of the reply that failed. */
class FailureMessageRunnable(
    private val code: Int,
    private val target: Any,
    private val error: Any?,
    private val message: String,
) : Runnable {
    override fun run() {
        // Any other code does nothing, and error is not read in any branch.
        when (code) {
            10 -> (target as VideoResultActivity).showError(message)
            11 -> {
                val fragment = target as HomeFragment
                // The loading row goes first, then the message row is added as a non-user row
                // without actions, and the list scrolls to it.
                fragment.chatAdapter.removeLoadingMessage()
                fragment.chatAdapter.addMessage(ChatMessage(content = message, isUser = false, showActions = false))
                fragment.scrollToBottom()
            }
        }
    }
}
