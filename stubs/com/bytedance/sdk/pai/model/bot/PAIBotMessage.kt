// Stand-in for the closed PAI SDK: one bot chat message (a user question or a piece of a reply).
package com.bytedance.sdk.pai.model.bot

class PAIBotMessage private constructor(
    internal val role: String,
    /** The message text; for a streamed reply, the text of this chunk only. */
    val content: String
) {

    internal val isUserQuestion: Boolean
        get() = role == ROLE_USER

    override fun toString(): String = "PAIBotMessage(role=$role, content=$content)"

    companion object {
        internal const val ROLE_USER = "user"
        internal const val ROLE_ASSISTANT = "assistant"

        /** A user question with the given text (null is taken as empty text). */
        @JvmStatic
        fun buildUserQuestionText(text: String?): PAIBotMessage = PAIBotMessage(ROLE_USER, text.orEmpty())

        internal fun buildAnswerText(text: String): PAIBotMessage = PAIBotMessage(ROLE_ASSISTANT, text)
    }
}
