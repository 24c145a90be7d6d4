// Stand-in for the closed ai_common bot SDK: its RTC voice-call engine. No RTC room or audio
// device is linked: the stand-in joins a local "room" and emits the session events of a call
// (session.created, conversation.created with a prologue for the bot, the agent speaking it)
// and answers a cancel from the user by stopping the agent's speech.
package com.bytedance.sdk.commonsdk.biz.proguard.ai.service

import com.alralin.sdk.ai_common.api.interfaces.IAIVoiceService
import com.alralin.sdk.ai_common.api.model.AIVoiceConfig
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object VoiceServiceFactory {
    @JvmStatic
    fun create(config: AIVoiceConfig): IAIVoiceService = StandInVoiceService(config)

    /** Time the agent takes to speak one character of its text. */
    const val MS_PER_CHAR = 150L

    private class StandInVoiceService(private val config: AIVoiceConfig) : IAIVoiceService {
        private val roomId = UUID.randomUUID().toString()
        private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "ai-voice-room").apply { isDaemon = true } }
        private var joined = false
        private var speechEnd: ScheduledFuture<*>? = null

        private val sender = object : IAIVoiceService.IAIVoiceSender {
            override fun sendUserMessage(message: String) {
                executor.execute {
                    val type = JSONObject(message).optString("event_type")
                    if (type == "conversation.chat.cancel" && speechEnd?.cancel(false) == true) {
                        emit("audio.agent.speech_stopped", "{}")
                    }
                }
            }
        }

        override fun init() {
        }

        override fun start() {
            executor.execute {
                val listener = config.listener ?: return@execute
                if (joined) return@execute
                if (config.botId.isNullOrBlank()) {
                    listener.onError(-1, "bot id is empty", null)
                    return@execute
                }
                joined = true
                listener.onRoomStateChanged(roomId, "user", 0, null)
                listener.onReadyForSender(sender)
                emit("session.created", JSONObject().put("id", roomId).toString())
                val conversationId = config.conversationId ?: UUID.randomUUID().toString()
                val prologue = "你好，我是${config.botId}，请说吧"
                emit(
                    "conversation.created",
                    JSONObject().put("conversation_id", conversationId).put("prologue", prologue).toString()
                )
                emit("audio.agent.speech_started", "{}")
                speechEnd = executor.schedule({ emit("audio.agent.speech_stopped", "{}") }, prologue.length * MS_PER_CHAR, TimeUnit.MILLISECONDS)
            }
        }

        override fun stop() {
        }

        override fun destroy() {
            executor.shutdownNow()
        }

        private fun emit(type: String, data: String) {
            config.listener?.onUserMessageReceived("bot", JSONObject().put("event_type", type).put("data", data).toString())
        }
    }
}
