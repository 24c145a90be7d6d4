/*
 * Plays bot replies as speech through one BotTTSConnection at a time and tells waiting callbacks
 * when a round ends. Requests to start a round, add text and end a round are posted as what 0, 1
 * and 2 to a handler on the main looper, so handleMsg runs them in the order they were posted, on
 * that thread. Each new player raises a generation counter. End requests that carry an older
 * generation are dropped, so a replaced player cannot end the new round.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection

import android.os.Looper
import android.os.Message
import com.bytedance.sdk.commonsdk.api.utils.WeakHandler
import com.bytedance.sdk.commonsdk.biz.proguard.ai.tts.TtsEndStatus
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.BotTTSConfig
import com.alralin.sdk.ai_common.utils.Logger2
import java.util.concurrent.atomic.AtomicInteger

/**
 * 视频TTS播放管理器
 *
 */
class TtsManager private constructor() : WeakHandler.IHandler {

    companion object {

        val instance: TtsManager by lazy { TtsManager() }
    }

    private var player: BotTTSConnection? = null
    private val handler = WeakHandler(Looper.getMainLooper(), this)
    /**
     * Filled by addCallback and createPlayer; notifyEnd calls each entry once and then empties the
     * list.
     */
    private val pending: MutableList<Callback2> = mutableListOf()
    private var playing = false
    private var config: BotTTSConfig = defaultConfig()
    private val generation = AtomicInteger(0)

    /**
     * A null config is ignored. The new config is read only by the next createPlayer, so a player
     * that is already running keeps its old one.
     */
    fun setConfig(newConfig: BotTTSConfig?) {
        if (newConfig == null) return
        config = newConfig
    }

    override fun handleMsg(msg: Message?) {
        if (msg == null) return

        when (msg.what) {
            0 -> {
                // Starting a round while a player exists first ends the old round with isComplete
                // false. With no player, callbacks added earlier carry over into the new round.
                if (player != null) {
                    notifyEnd(false)
                }
                createPlayer(msg.obj as Callback2?)
            }

            1 -> {
                appendMessage(msg.obj as BotTtsMessage)
            }

            2 -> {
                val pair = msg.obj as Pair<*, *>
                // 只处理来自当前代的延迟任务，丢弃过期的
                if (pair.second == generation.get()) {
                    notifyEnd(pair.first as Boolean)
                }
            }
        }
    }

    fun addCallback(callback: Callback2?) {
        if (callback == null) return
        pending.add(callback)
    }

    fun queueMessage(callback: Callback2?) {
        handler.sendMessage(handler.obtainMessage(0, callback))
    }

    fun queueMessage(message: BotTtsMessage) {
        handler.sendMessage(handler.obtainMessage(1, message))
    }

    /**
     * @param generation 调度时所属的代，默认取当前值；回调时传入发起时的代，防止跨轮次串扰
     */
    fun scheduleEnd(isComplete: Boolean, generation: Int = -1) {
        // -1 stands for the current generation. For example, with generation at 3 a default call
        // posts (isComplete, 3), which is dropped if a new player raises the counter to 4 before
        // the message runs.
        val gen = if (generation == -1) this.generation.get() else generation
        handler.sendMessage(handler.obtainMessage(2, Pair(isComplete, gen)))
    }

    private fun defaultConfig(): BotTTSConfig {
        return BotTTSConfig.Builder().build()
    }

    private fun createPlayer(callback: Callback2?) {
        Logger2.log("BotTTSManager", "create new Player, isPlaying = $playing")
        // 每次创建新播放器时递增代号，使旧代延迟任务自动失效
        val currentGeneration = generation.incrementAndGet()
        addCallback(callback)
        playing = true
        // The listener ignores every event except onEnd.
        player = BotTTSConnection(config, object : BotTTSListener() {
            override fun onStatus(status: TtsEndStatus) {
            }

            override fun onSpeechEvent(event: SpeechEvent) {
            }

            override fun onError(error: AIError) {
            }

            override fun onOthers(others: AIOthers) {
            }

            // Only the current player's end clears playing and posts an end tagged with its own
            // generation; the end of a replaced player is ignored.
            override fun onEnd(p0: Boolean) {
                if (isCurrent()) {
                    playing = false
                    scheduleEnd(p0, startGeneration)
                }
            }
            // 记录创建时的代号，用于判断回调是否属于同一轮视频
            private val startGeneration = currentGeneration

            fun isCurrent(): Boolean = startGeneration == generation.get()
        })
    }

    private fun appendMessage(msg: BotTtsMessage) {
        // 剥离 [image] 标记
        val cleanMsg = msg.message.replace("[image]", "")
        Logger2.log("BotTTSManager", "append msg, msg = ${cleanMsg}, hasMore = ${msg.hasMore}")
        // The message is rebuilt with only its text and hasMore. If no player exists, the text is
        // dropped.
        player?.enqueueRequest(BotTtsMessage.Builder().message(cleanMsg).hasMore(msg.hasMore).build())
    }

    /**
     * The player is stopped and cleared before the callbacks run, so a callback that reads
     * isPlaying sees false.
     */
    private fun notifyEnd(isComplete: Boolean) {
        Logger2.log("BotTTSManager", "notify video end, isComplete = $isComplete , thread = ${Thread.currentThread().name}")
        playing = false
        player?.stop()
        player = null

        pending.forEach { it.onPlaybackEnd(isComplete) }
        pending.clear()
    }

    val isPlaying: Boolean
        get() = playing

    /** 视频TTS播放状态回调 */
    interface Callback2 {
        /**
         * 播放结束回调
         *
         * @param isComplete 是否完整播放（true=正常播完，false=被中断/停止）
         */
        fun onPlaybackEnd(isComplete: Boolean)
    }
}
