/*
 * Text chat item that wraps an AIBotMessage, with mutable display flags and an optional click
 * listener for the view layer.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.model

import android.view.View
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage

/**
 * AI文本消息
 */
class TextMessage(val botMsg: AIBotMessage) : AIMessage() {
    var folded: Boolean = false
    var loading: Boolean = false
    var complete: Boolean = false
    var clickListener: View.OnClickListener? = null
}
