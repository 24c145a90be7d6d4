/*
 * Wraps a message-tap callback, and the static companion function takes the receiver, the message
 * and the view, and ignores the view.
 */
package com.alralin.sdk.ai_common.core.bot.recyclerview

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage

/** The bot chat list's receiver of a tapped message (DispatchingClickListener 12). */
class e(val onMessageClick: (AIMessage) -> Unit) {
    companion object {
        @JvmStatic
        fun `oOooOęoOooOၑę`(receiver: e, message: AIMessage, view: View) = receiver.onMessageClick(message)
    }
}
