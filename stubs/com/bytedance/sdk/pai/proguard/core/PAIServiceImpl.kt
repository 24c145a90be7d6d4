// Stand-in for the closed PAI SDK core: the in-process service behind PAISdk.service().
package com.bytedance.sdk.pai.proguard.core

import com.bytedance.sdk.pai.IPAIMediaService
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq
import com.bytedance.sdk.pai.model.PAIChoice
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.BotChatDetail
import com.bytedance.sdk.pai.model.bot.IPAIBotChatCallback
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIConversation
import com.bytedance.sdk.pai.model.bot.PAICreateConversationRequest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the bot calls in-process. Conversations live in memory for the life of this object; a bot
 * reply is computed from the question text (it restates the question and summarizes its words; a
 * question asking for only “违规” or “不违规” gets that verdict on its description).
 * Every callback runs on one background thread, in call order.
 */
class PAIServiceImpl : IPAIService, IPAIMediaService by PAIMediaServiceImpl() {

    private class Conversation(val id: String, val botId: String) {
        /** Saved questions and replies, oldest first (only for chats with autoSaveHistory). */
        val history = mutableListOf<PAIBotMessage>()

        /** Number of chats run in this conversation. */
        var turns = 0
    }

    private val conversations = ConcurrentHashMap<String, Conversation>()

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "pai-bot-service").apply { isDaemon = true }
    }

    override fun createPAIBotConversation(
        request: PAICreateConversationRequest,
        callback: IPAIService.IPAICallback<PAIConversation>
    ) {
        val botId = request.botId?.trim().orEmpty()
        post {
            if (botId.isEmpty()) {
                callback.onError(PAIError.build(PAIError.CODE_PARAMS, "botId is empty", SUB_CODE_BOT_ID))
                return@post
            }
            val id = UUID.randomUUID().toString()
            conversations[id] = Conversation(id, botId)
            callback.onSuccess(PAIConversation(id), PAIOthers().setRequestId(UUID.randomUUID().toString()))
        }
    }

    override fun chatPAIBot(
        unlockModel: PAIUnlockModel,
        config: PAIBotChatConfig,
        callback: IPAIBotChatCallback
    ) {
        post { runChat(unlockModel, config, callback) }
    }

    private fun runChat(unlockModel: PAIUnlockModel, config: PAIBotChatConfig, callback: IPAIBotChatCallback) {
        val conversationId = config.conversationId?.trim().orEmpty()
        if (conversationId.isEmpty()) {
            callback.onError(PAIError.build(PAIError.CODE_PARAMS, "conversationId is empty", SUB_CODE_CONVERSATION))
            return
        }
        val conversation = conversations[conversationId]
        if (conversation == null) {
            callback.onError(
                PAIError.build(PAIError.CODE_PARAMS, "conversation not found: $conversationId", SUB_CODE_CONVERSATION)
            )
            return
        }
        val botId = config.botId?.trim().orEmpty()
        if (botId.isNotEmpty() && botId != conversation.botId) {
            callback.onError(
                PAIError.build(
                    PAIError.CODE_PARAMS,
                    "conversation $conversationId belongs to bot ${conversation.botId}, not $botId",
                    SUB_CODE_BOT_ID
                )
            )
            return
        }
        if (unlockModel.unlockType.isBlank()) {
            callback.onError(PAIError.build(PAIError.CODE_PARAMS, "unlock type is empty", SUB_CODE_UNLOCK))
            return
        }
        val question = config.messages.lastOrNull { it.isUserQuestion && it.content.isNotBlank() }?.content
        if (question == null) {
            callback.onError(PAIError.build(PAIError.CODE_PARAMS, "no user question in messages", SUB_CODE_MESSAGES))
            return
        }

        conversation.turns++
        val reply = verdict(question) ?: composeReply(question, conversation.turns)
        val chatId = UUID.randomUUID().toString()
        val detail = BotChatDetail(chatId, conversation.id)

        callback.onStart(PAIOthers().setRequestId(chatId))
        val chunks = if (config.isStream) splitIntoChunks(reply, CHUNK_CODE_POINTS) else listOf(reply)
        for (chunk in chunks) {
            callback.onMessage(detail, PAIBotMessage.buildAnswerText(chunk))
        }
        if (config.isAutoSaveHistory) {
            conversation.history.addAll(config.messages)
            conversation.history.add(PAIBotMessage.buildAnswerText(reply))
        }
        callback.onEnd()
    }

    override fun chatCompletions(
        unlockModel: PAIUnlockModel,
        req: PAIChatCompletionsReq,
        callback: IPAIService.IPAIChatCompletionsCallback
    ) {
        post {
            val request = req.messages.filter { it.role == "user" }.mapNotNull { it.content?.trim() }
                .filter { it.isNotEmpty() }.joinToString("\n")
            if (unlockModel.unlockType.isBlank()) {
                callback.onFailure(PAIError.build(PAIError.CODE_PARAMS, "unlock type is empty", SUB_CODE_UNLOCK))
                return@post
            }
            if (request.isEmpty()) {
                callback.onFailure(PAIError.build(PAIError.CODE_PARAMS, "no user message", SUB_CODE_MESSAGES))
                return@post
            }
            val role = req.messages.firstOrNull { it.role == "system" }?.content?.trim().orEmpty()
            // The system message is only put in brackets above the answer. It is not followed as
            // an instruction, unlike the real chat completions service, a language model. Turn is
            // fixed at 1, so no earlier messages shape the answer.
            val answer = (if (role.isEmpty()) "" else "（$role）\n") + composeReply(request, 1)
            val others = PAIOthers().setRequestId(UUID.randomUUID().toString())
            val pieces = if (req.config.isStream) splitIntoChunks(answer, CHUNK_CODE_POINTS) else listOf(answer)
            pieces.forEachIndexed { i, piece ->
                val model = PAIChatCompletionsModel()
                model.choices = listOf(PAIChoice(PAIMessage.Builder().role(PAIRole.Assistant).content(piece).build()))
                model.getHasMore(i < pieces.size - 1)
                callback.onEvent(model, others)
            }
        }
    }

    /** Runs block on the service thread; an exception thrown by an app callback is only logged. */
    private fun post(block: () -> Unit) {
        executor.execute {
            try {
                block()
            } catch (t: Throwable) {
                System.err.println("PAIServiceImpl: callback failed: $t")
            }
        }
    }

    internal companion object {
        private const val SUB_CODE_BOT_ID = "invalid_bot_id"
        private const val SUB_CODE_CONVERSATION = "invalid_conversation_id"
        private const val SUB_CODE_UNLOCK = "invalid_unlock_model"
        private const val SUB_CODE_MESSAGES = "invalid_messages"

        private const val CHUNK_CODE_POINTS = 16
        private const val MAX_ECHO_CODE_POINTS = 200
        private const val MAX_KEYWORDS = 5
        private const val MAX_KEYWORD_CODE_POINTS = 12

        private val WHITESPACE = Regex("\\s+")
        private val CLAUSE_BREAK = Regex("[，,。.！!？?；;：:、\\n]+")
        private val WORD = Regex("[\\p{L}\\p{N}]+")
        private val CATEGORY_LIST = Regex("包含(.+?)相关")
        private val CATEGORY_BREAK = Regex("[，,、与]")

        /**
         * The answer to a question asking for only “违规” or “不违规”: 违规 when the description after
         * 描述内容： holds a two-character word of the categories the question lists after 包含
         * (暴力恐怖 -> 暴力, 恐怖), else 不违规; null for any other question.
         */
        internal fun verdict(question: String): String? {
            if (!question.contains("只回答“违规”或“不违规”")) return null
            val categories = CATEGORY_LIST.find(question.substringBefore("描述内容："))?.groupValues?.get(1).orEmpty()
            val words = categories.split(CATEGORY_BREAK).flatMap { it.chunked(2) }.filter { it.length == 2 }
            val description = question.substringAfter("描述内容：", "")
            return if (words.any { description.contains(it) }) "违规" else "不违规"
        }

        /**
         * The reply to question: the question restated, its first clause, its most frequent words
         * and its size; from the second turn on, the turn number too.
         */
        internal fun composeReply(question: String, turn: Int): String {
            val text = question.trim().replace(WHITESPACE, " ")
            val clauses = text.split(CLAUSE_BREAK).map { it.trim() }.filter { it.isNotEmpty() }
            val words = WORD.findAll(text).map { it.value.lowercase() }.toList()
            val keywords = words
                .filter { it.codePointCount(0, it.length) >= 2 }
                .groupingBy { it }
                .eachCount()
                .entries
                .sortedByDescending { it.value } // stable: equal counts keep first-appearance order
                .take(MAX_KEYWORDS)
                .map { truncate(it.key, MAX_KEYWORD_CODE_POINTS) }

            val sb = StringBuilder()
            sb.append("你的问题是：「").append(truncate(text, MAX_ECHO_CODE_POINTS)).append("」\n")
            sb.append("核心意思：").append(clauses.firstOrNull() ?: text).append("\n")
            if (keywords.isNotEmpty()) {
                sb.append("关键词：").append(keywords.joinToString("、")).append("\n")
            }
            sb.append("概要：共")
                .append(text.codePointCount(0, text.length)).append("个字符，")
                .append(clauses.size).append("个分句，")
                .append(words.size).append("个词段。")
            if (turn > 1) {
                sb.append("\n（这是本会话中的第").append(turn).append("个问题。）")
            }
            return sb.toString()
        }

        /** Splits text into pieces of at most size code points, never inside a surrogate pair. */
        internal fun splitIntoChunks(text: String, size: Int): List<String> {
            if (text.isEmpty()) return listOf(text)
            val chunks = mutableListOf<String>()
            var start = 0
            while (start < text.length) {
                val end = try {
                    text.offsetByCodePoints(start, size)
                } catch (e: IndexOutOfBoundsException) {
                    text.length
                }
                chunks.add(text.substring(start, end))
                start = end
            }
            return chunks
        }

        private fun truncate(s: String, maxCodePoints: Int): String {
            if (s.codePointCount(0, s.length) <= maxCodePoints) return s
            return s.substring(0, s.offsetByCodePoints(0, maxCodePoints)) + "…"
        }
    }
}
