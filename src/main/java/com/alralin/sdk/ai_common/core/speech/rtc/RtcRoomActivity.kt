/*
 * Runs a full-screen real-time voice call with a bot: it is launched with a BotInfo extra, builds
 * a voice service from it and mirrors the service's events on screen. The inner VoiceListener
 * receives JSON events, branches on their event_type and updates shared flags (roomReady,
 * userSpeaking, muted, callResult, msgCount), which refreshState turns into hints, buttons and
 * animations. User and assistant transcript pieces collect in a deque that renderSubtitles redraws
 * as coloured subtitle text. Call start and end are reported through EventReporter; the end report
 * carries duration, result, message count and time to connect.
 */
package com.alralin.sdk.ai_common.core.speech.rtc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.commonsdk.api.utils.JSON
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils
import com.bytedance.sdk.commonsdk.biz.proguard.ai.service.VoiceServiceFactory
import com.squareup.picasso.Picasso as PicassoAi
import com.evvidex.aiwdzs.R
import com.alralin.sdk.ai_common.api.interfaces.IAIVoiceService
import com.alralin.sdk.ai_common.api.model.AIVoiceConfig
import com.alralin.sdk.ai_common.api.model.bot.AIBotContentType
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole
import com.alralin.sdk.ai_common.base.view.AIRoundImageView
import com.alralin.sdk.ai_common.utils.EventReporter
import com.alralin.sdk.ai_common.utils.JsonUtils
import com.alralin.sdk.ai_common.utils.Logger2
import com.alralin.sdk.ai_common.utils.ThreadUtils
import org.json.JSONObject
import java.nio.ByteBuffer

class RtcRoomActivity : Activity() {

    companion object Launcher {
        /**
         * Packs the bot description into the intent under the "botInfo" key, which onCreate reads
         * back as a Parcelable, and starts this screen from the given context.
         */
        fun start(
            activity: Context,
            botInfo: BotInfo
        ) {

            val intent = Intent(activity, RtcRoomActivity::class.java)
            intent.putExtra("botInfo", botInfo)
            activity.startActivity(intent)
        }
    }

    /**
     * Set only in onCreate from the intent extra. bindViews, startVoiceService and the event
     * reports all read it, so the launching intent must carry it.
     */
    private lateinit var botInfo: BotInfo

    /**
     * Preferences namespace where conversation ids are stored keyed by bot id when the server
     * creates a new conversation.
     */
    private val spUtils: SimpleSPUtils = SimpleSPUtils.getInstance("AI_BOT_CHAT")
    private val interruptButton: ImageView by lazy { findViewById(R.id.ai_rtc_room_interrupt_bg) }
    private val muteIcon: ImageView by lazy { findViewById(R.id.ai_rtc_room_mute) }
    private val agentAnimation: LottieAnimationView by lazy { findViewById(R.id.ai_rtc_room_robot_enable) }
    private val userAnimation: LottieAnimationView by lazy { findViewById(R.id.ai_rtc_room_robot_disable) }
    private val connectAnimation: LottieAnimationView by lazy { findViewById(R.id.ai_rtc_room_load) }
    private val switchButton: ImageView by lazy { findViewById(R.id.ai_rtc_room_keyboard) }
    private val statusText: TextView by lazy { findViewById(R.id.ai_rtc_room_hint) }

    private val nameText: TextView by lazy { findViewById(R.id.ai_rtc_room_nickname) }
    private val avatarView: AIRoundImageView by lazy { findViewById(R.id.ai_rtc_room_avatar) }
    private val startButton: TextView by lazy { findViewById(R.id.ai_rtc_room_start) }
    private val scrollView: ScrollView by lazy { findViewById(R.id.ai_rtc_room_scroll) }
    private val subtitleText: TextView by lazy { findViewById(R.id.ai_rtc_room_subtitle) }
    private val muteButton: TextView by lazy { findViewById(R.id.ai_rtc_room_mute_text) }
    /**
     * Subtitle history in display order as (role, text) pairs. Assistant deltas extend the last
     * assistant pair, and user transcript deltas replace the last pair.
     */
    private val messages = ArrayDeque<Pair<AIBotRole, String>>()

    private lateinit var voiceService: IAIVoiceService
    /**
     * Null until the service calls onReadyForSender, and cleared again whenever startVoiceService
     * replaces the service, so sends through it are skipped in those windows.
     */
    private var voiceSender: IAIVoiceService.IAIVoiceSender? = null

    private var textMode = false
    private var muted = false
    /**
     * False until a session.created event arrives and again after finishCall. While false,
     * refreshState does nothing.
     */
    private var roomReady = false
    /**
     * Set true by the agent speech_started event and false by speech_stopped or an interrupt.
     * refreshState uses it to choose the hint and to drive the agent animation.
     */
    private var userSpeaking = false
    private var msgCount: Int = 0
    private var startTime = System.currentTimeMillis()
    /**
     * Stays 0 until session.created records the moment the session came up.
     */
    private var connectTime = 0L
    /**
     * 0 until session.created sets 1; finishCall sets 2 on an error or a non-zero room state.
     */
    private var callResult: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<BotInfo>("botInfo")?.let { botInfo ->
            this@RtcRoomActivity.botInfo = botInfo
        }
        setContentView(R.layout.ai_rtc_room_layout)
        bindViews()
        // The service must exist before the call-start report and before any click can reach
        // voiceService.
        startVoiceService()
        EventReporter.reportCallStart(botInfo.botId, null)
    }

    override fun onDestroy() {
        // Duration and connect time are measured from startTime, which is taken when the activity
        // instance is constructed.
        EventReporter.reportCallEnd(botInfo.botId, JSONObject().apply {
            put("duration", System.currentTimeMillis() - startTime)
            put("result", callResult)
            put("msg_cnt", msgCount)
            put("duration_conn", connectTime - startTime)
        })
        // Stops, then destroys, the service that was created last, since startVoiceService
        // replaces voiceService on each restart.
        voiceService.stop()
        voiceService.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun bindViews() {
        nameText.text = botInfo.name

        PicassoAi.with(this).load(botInfo.avatarUrl)
            .placeholder(R.drawable.ai_speech_bot_default_icon)
            .error(R.drawable.ai_speech_bot_default_icon).into(avatarView)

        interruptButton.setOnClickListener(::onCloseClick)
        muteButton.setOnClickListener(::onStartClick)
        startButton.setOnClickListener(::onSwitchClick)
        switchButton.setOnClickListener(::onInterruptClick)
        muteIcon.setOnClickListener(::onMuteClick)
    }

    /**
     * Builds a fresh config and listener on every call, so a restart after finishCall gets a new
     * service and a new listener bound to the new config.
     */
    private fun startVoiceService() {
        val config = AIVoiceConfig()
        config.botId = botInfo.botId
        config.voiceId = botInfo.voiceId
        // An empty conversation id is left unset so the service opens a new conversation. Its id
        // is then saved when conversation.created arrives.
        if (botInfo.conversationId.isNotEmpty()) {
            config.conversationId = botInfo.conversationId
        }
        config.listener = VoiceListener(config)
        // On a restart, the old service is stopped and destroyed before being replaced. Its sender
        // is dropped so no message goes to the old session.
        if (::voiceService.isInitialized) {
            voiceService.stop()
            voiceService.destroy()
            voiceSender = null
        }
        voiceService = VoiceServiceFactory.create(config)
        connectAnimation.visibility = View.VISIBLE
        statusText.visibility = View.VISIBLE
        connectAnimation.playAnimation()
        voiceService.init()
        // If the user muted before restarting, the service is initialised but not started;
        // onMuteClick starts it when unmuted.
        if (!muted) {
            voiceService.start()
        }
    }

    private fun onInterruptClick(view: View) {
        userSpeaking = false
        // Sends a cancel event for the current chat. The data field is the string "{}", not a
        // nested object. Nothing is sent if the sender is not ready yet.
        voiceSender?.sendUserMessage(
            JSON.build(
                mapOf(
                    "id" to "event_stop",
                    "event_type" to "conversation.chat.cancel",
                    "data" to "{}"
                )
            ).toString()
        )
        refreshState()
    }

    private fun onSwitchClick(view: View) {
        textMode = !textMode
        switchMode(textMode)
    }

    /**
     * True shows the scrolling transcript in place of the avatar and agent animation and swaps the
     * start button's colours; false restores the avatar view.
     */
    private fun switchMode(mode: Boolean) {
        if (mode) {
            scrollView.visibility = View.VISIBLE
            avatarView.visibility = View.GONE
            agentAnimation.visibility = View.GONE
            startButton.setTextColor(resources.getColor(R.color.ai_color_103D33))
            startButton.background = resources.getDrawable(R.drawable.ai_round_gd_fdfdfd_ffffff_16dp)
        } else {
            scrollView.visibility = View.GONE
            avatarView.visibility = View.VISIBLE
            agentAnimation.visibility = View.VISIBLE
            startButton.setTextColor(resources.getColor(R.color.ai_color_FDFDFD))
            startButton.background = resources.getDrawable(R.drawable.ai_round_gd_23e2c6_04b69f_16dp)
        }
    }

    /**
     * Toggling mute stops or restarts the voice service itself rather than only muting a
     * microphone. The hint is then refreshed, which has no effect before the room is ready.
     */
    private fun onMuteClick(view: View) {
        muted = !muted
        muteIcon.setImageResource(if (muted) 2131755047 else 2131755048)
        if (muted) {
            voiceService.stop()
        } else {
            voiceService.start()
        }
        refreshState()
    }

    private fun onStartClick(view: View) {
        muteButton.visibility = View.GONE
        startVoiceService()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Resets the listening animation and the switch button first, then applies one case in
     * priority order: muted, then agent speaking, then listening. For example, muted with
     * userSpeaking true still shows the muted hint while the agent animation plays.
     */
    private fun refreshState() {
        if (!roomReady) {
            return
        }

        userAnimation.pauseAnimation()
        userAnimation.visibility = View.GONE
        switchButton.visibility = View.GONE
        if (muted) {
            switchButton.visibility = View.VISIBLE
            statusText.text = "你已静音"
        } else if (userSpeaking) {
            switchButton.visibility = View.VISIBLE
            statusText.text = "说话或点击打断"
        } else {
            userAnimation.playAnimation()
            userAnimation.visibility = View.VISIBLE
            statusText.text = "正在听..."
        }

        if (userSpeaking) {
            agentAnimation.playAnimation()
        } else {
            agentAnimation.pauseAnimation()
            // Rewinding to frame 0 leaves the agent animation on its first frame instead of
            // wherever it paused.
            agentAnimation.frame = 0
        }
    }

    private fun parseBotMessage(data: String): AIBotMessage = data.let { JsonUtils.fromJson(it, AIBotMessage::class.java) }

    private fun appendAssistantText(content: String) {
        // Content that starts with the photo, image or file markers is dropped and
        // never reaches the subtitles.
        if (content.startsWith("![photo]") || content.startsWith("![image]") || content.startsWith("![file]")) {
            return
        }

        // Streamed assistant text is merged into the previous assistant entry
        val lastContent = if (messages.isNotEmpty() && messages.last().first == AIBotRole.ASSISTANT) {
            messages.removeLast().second
        } else {
            ""
        }

        messages.add(AIBotRole.ASSISTANT to lastContent + content)
        renderSubtitles()
    }

    /**
     * override true replaces the last entry, whatever its role, and redraws. false appends a new
     * entry without redrawing, as used for the empty placeholder added when user speech starts.
     * With override true, an empty deque makes removeLast throw.
     */
    private fun appendUserText(content: String, override: Boolean) {
        if (override) {
            messages.removeLast()
        }
        messages.add(AIBotRole.USER to content)
        if (override) {
            renderSubtitles()
        }
    }

    /**
     * The spannable is built on the calling thread from the current deque. Only setting the text
     * and scrolling are posted to the main thread.
     */
    private fun renderSubtitles() {
        val subtitle = SpannableStringBuilder()
        messages.forEach { (role, msg) ->
            val start = subtitle.length
            subtitle.append("$msg\n\n")
            val color = if (role == AIBotRole.USER) {
                resources.getColor(R.color.ai_color_666666)
            } else {
                resources.getColor(R.color.ai_color_FDFDFD)
            }
            // The span covers the message and its blank-line separator, so user lines and
            // assistant lines keep distinct colours.
            subtitle.setSpan(ForegroundColorSpan(color), start, subtitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        ThreadUtils.runOnMain(Runnable {
            subtitleText.text = subtitle
            // Posting the scroll lets the new text lay out first, so fullScroll reaches the real
            // bottom.
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
        })
    }

    private fun reportEvent(event: String, message: String) {
        EventReporter.report(event, JSONObject().apply {
            put("data", message)
        })
    }

    // Marks the call as failed and resets the screen so it can be restarted
    private fun finishCall() {
        callResult = 2
        // roomReady goes false here so later refreshState calls do nothing. The screen shows the
        // button wired to onStartClick, which hides it and calls startVoiceService again.
        ThreadUtils.runOnMain(Runnable {
            roomReady = false
            statusText.visibility = View.GONE
            switchButton.visibility = View.GONE
            userAnimation.pauseAnimation()
            userAnimation.visibility = View.GONE
            muteButton.visibility = View.VISIBLE
            connectAnimation.visibility = View.GONE
            connectAnimation.pauseAnimation()
        })
    }

    /**
     * Keeps the config it was built with so that conversation.created can store the conversation
     * id under that config's bot id.
     */
    inner class VoiceListener(private val config: AIVoiceConfig) : IAIVoiceService.IAIVoiceListener {

        /**
         * Runs on the main thread via the session.created branch. It marks the room ready before
         * refreshState so the hint is applied.
         */
        private fun onConnected() {
            roomReady = true
            connectAnimation.pauseAnimation()
            connectAnimation.visibility = View.GONE
            refreshState()
        }

        private fun onUserSpeechStarted() {
            userSpeaking = true
            refreshState()
        }

        private fun onUserSpeechStopped() {
            userSpeaking = false
            refreshState()
        }

        override fun onAVSyncStateChange(state: Int) {
            Logger2.log("RtcRoomActivity", "onAVSyncStateChange: state = $state")
        }

        override fun onError(code: Int, msg: String?, error: Throwable?) {
            Logger2.log("RtcRoomActivity", "onError: code = $code, msg = $msg, error = $error")
            finishCall()
        }

        override fun onReadyForSender(sender: IAIVoiceService.IAIVoiceSender?) {
            Logger2.log("RtcRoomActivity", "onReadyForSender: sender = $sender")
            voiceSender = sender
        }

        override fun onRoomBinaryMessageReceived(uid: String?, message: ByteBuffer?) {
            Logger2.log("RtcRoomActivity", "onRoomBinaryMessageReceived: uid = $uid, message = $message")
        }

        override fun onRoomMessageReceived(uid: String?, message: String?) {
            Logger2.log("RtcRoomActivity", "onRoomMessageReceived: uid = $uid, message = $message")
        }

        override fun onRoomMessageSendResult(msgid: Long, error: Int) {
            Logger2.log("RtcRoomActivity", "onRoomMessageSendResult: msgid = $msgid, error = $error")
        }

        /**
         * Any state other than 0 ends the call through finishCall; state 0 is only logged.
         */
        override fun onRoomStateChanged(roomId: String?, uid: String?, state: Int, extraInfo: String?) {
            Logger2.log(
                "RtcRoomActivity",
                "onRoomStateChanged: roomId = $roomId, uid = $uid, state = $state, extraInfo = $extraInfo"
            )
            if (state != 0) {
                finishCall()
            }
        }

        override fun onStreamStateChanged(roomId: String?, uid: String?, state: Int, extraInfo: String?) {
            Logger2.log(
                "RtcRoomActivity",
                "onStreamStateChanged: roomId = $roomId, uid = $uid, state = $state, extraInfo = $extraInfo"
            )
        }

        override fun onUserBinaryMessageReceived(uid: String?, message: ByteBuffer?) {
            Logger2.log("RtcRoomActivity", "onUserBinaryMessageReceived: uid = $uid, message = $message")
        }

        /**
         * Each message is a JSON object whose event_type selects a branch and whose data field
         * holds a nested JSON string that is parsed again where needed. Branches that touch views
         * are posted to the main thread, while transcript updates run on the calling thread. Event
         * types not matched below are ignored.
         */
        override fun onUserMessageReceived(uid: String?, message: String?) {
            Logger2.log("RtcRoomActivity", "onUserMessageReceived: uid = $uid, message = $message")
            if (message == null) return

            val json = JSON.build(message)
            val type = JSON.getString(json, "event_type")
            val data = JSON.getString(json, "data")

            // Matched by prefix, so any event type starting with session.created counts. It
            // records a successful connection and the time it happened.
            if (type.startsWith("session.created")) {
                callResult = 1
                connectTime = System.currentTimeMillis()
                ThreadUtils.runOnMain(Runnable { onConnected() })
                return
            }

            if (type.startsWith("conversation.created")) {
                val json1 = JSON.build(data)
                val prologue = json1?.getString("prologue") ?: ""
                val json2 = JSON.build(data)
                val conversationId = json2?.getString("conversation_id") ?: ""
                // The new conversation id is saved only when the bot was started without one, so a
                // given conversation id is not overwritten from here.
                if (botInfo.conversationId.isEmpty()) {
                    spUtils.put(config.botId, conversationId)
                }
                // The prologue is shown as the first assistant subtitle. An empty prologue adds an
                // empty assistant entry.
                appendAssistantText(prologue)
                return
            }

            if (type == "audio.agent.speech_started") {
                ThreadUtils.runOnMain(Runnable { onUserSpeechStarted() })
                return
            }

            if (type == "audio.agent.speech_stopped") {
                ThreadUtils.runOnMain(Runnable { onUserSpeechStopped() })
                return
            }

            if (type == "audio.user.speech_started") {
                // Counts user turns for the end-of-call report and adds an empty user entry for
                // the transcript deltas that follow to replace.
                msgCount++
                appendUserText("", false)
                return
            }

            if (type == "conversation.audio_transcript.delta") {
                val json1 = JSON.build(data)
                // Each delta replaces the last entry's text rather than appending to it, so the
                // entry always shows the latest content received.
                json1?.getString("content")?.let { appendUserText(it, true) }
                return
            }

            if (type == "conversation.chat.created") {
                reportEvent("ai_call_created", message)
                return
            }

            if (type == "conversation.chat.completed") {
                reportEvent("ai_call_completed", message)
                return
            }

            if (type == "conversation.chat.failed") {
                reportEvent("ai_call_failed", message)
                return
            }

            // Of the conversation.message events, only those ending in delta with TEXT content
            // reach the subtitles. Other content types and completed messages are parsed and then
            // skipped.
            if (type.startsWith("conversation.message")) {
                val model = parseBotMessage(data)
                if (type.endsWith("delta") && model.contentType == AIBotContentType.TEXT) {
                    appendAssistantText(model.content)
                }
                return
            }

            if (type == "error") {
                reportEvent("ai_call_error", message)
                return
            }

            if (type == "done") {
                return
            }
        }

        override fun onUserMessageSendResult(msgid: Long, error: Int) {
            Logger2.log("RtcRoomActivity", "onUserMessageSendResult: msgid = $msgid, error = $error")
        }

        /**
         * Returns no container, so the service is given nowhere to place video.
         */
        override fun getVideoContainer(): ViewGroup? = null
    }
}
