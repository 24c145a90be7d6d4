/*
 * Holds one chat entry. The id defaults to the current time in milliseconds with a random 0–999
 * suffix appended as text; for example, time 5000 and 42 give "500042".
 */
package com.evvidex.aiwdzs.entry

import androidx.annotation.Keep
import kotlin.random.Random

@Keep
data class ChatMessage(
    val id: String = "${System.currentTimeMillis()}${Random.nextInt(1000)}",
    val content: String,
    val isUser: Boolean,
    val timestamp: Long = System.currentTimeMillis(),
    var isLoading: Boolean = false,

    val isThinking: Boolean = false,

    var showActions: Boolean = true,

    var folded: Boolean = false
)
