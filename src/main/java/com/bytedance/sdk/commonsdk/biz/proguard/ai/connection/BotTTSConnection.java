/*
 * Streams text to a speech synthesis server over a WebSocket and can play the returned audio as it
 * arrives. Callers pass messages to enqueueRequest, which queues them, opens the socket on the
 * first call and stops taking input after a message with no more to follow. SocketListener runs
 * the handshake, and once the server confirms speech settings, flushQueue sends each text as an
 * append event, followed by a completion event after the last one. Server results come back
 * through eventBridge, which feeds the stream player before forwarding to the caller's listener.
 * closeConnection reports metrics and shuts the connection down.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.ai_common.idl.model.CozeVoiceSynthesisRequest;
import com.bytedance.sdk.ai_common.idl.model.EventData;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.tts.TtsEndStatus;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.websocket.CallbackHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.websocket.RetryingCall;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.WebSocket;
import com.alralin.sdk.ai_common.api.AISdkManager;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.BotTTSConfig;
import com.alralin.sdk.ai_common.api.model.audio.AIAudioEncoding;
import com.alralin.sdk.ai_common.api.model.audio.AIAudioPlayerManager;
import com.alralin.sdk.ai_common.api.model.audio.IAIStreamAudioPlayer;
import com.alralin.sdk.ai_common.utils.EventReporter;
import com.alralin.sdk.ai_common.utils.JsonUtils;
import com.alralin.sdk.ai_common.utils.Logger2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class BotTTSConnection {
    /**
     * Supplies the auto-play flag, the audio settings sent in speech.update and the retry settings
     * used by connect().
     */
    BotTTSConfig config;
    private RetryingCall retryCall;
    /**
     * Caller's listener; every eventBridge callback forwards to it without a null check.
     */
    BotTTSListener listener = null;
    /**
     * Set only in eventBridge.onOthers, and only when auto-play is on and stop() has not run;
     * stop() releases and clears it.
     */
    IAIStreamAudioPlayer streamPlayer = null;
    /**
     * Set by stop() and never cleared in this class, so a stopped connection never creates a new
     * player.
     */
    boolean stopped = false;
    // Drives auto-play of the streamed audio before forwarding callbacks to the caller's listener.
    BotTTSListener eventBridge = new BotTTSListener() {
        @Override
        public void onStatus(TtsEndStatus ttsEndStatus) {
            if (BotTTSConnection.this.config.isAutoPlay() && BotTTSConnection.this.streamPlayer != null) {
                BotTTSConnection.this.streamPlayer.complete();
            }
            BotTTSConnection.this.listener.onStatus(ttsEndStatus);
        }

        @Override
        public void onSpeechEvent(SpeechEvent speechEvent) {
            if (BotTTSConnection.this.config.isAutoPlay() && BotTTSConnection.this.streamPlayer != null) {
                // Each non-empty update is decoded from Base64 and queued as one sentence;
                // speech.audio.completed only closes the current sentence.
                if (speechEvent.getEventType().equals("speech.audio.update")) {
                    // An empty delta is skipped so no zero-length buffer is queued.
                    // SocketListener.notifyEvent always passes an empty delta, so only server
                    // deltas reach the player.
                    if (!speechEvent.getDelta().isEmpty()) {
                        BotTTSConnection.this.streamPlayer.enqueue(Base64.decode(speechEvent.getDelta(), Base64.DEFAULT));
                        BotTTSConnection.this.streamPlayer.sentenceComplete();
                    }
                } else if (speechEvent.getEventType().equals("speech.audio.completed")) {
                    BotTTSConnection.this.streamPlayer.sentenceComplete();
                }
            }
            // First-result reporting happens once per connection because firstEvent is cleared
            // after the first speech event.
            if (BotTTSConnection.this.firstEvent && speechEvent != null) {
                EventReporter.onFirstResult(com.alralin.sdk.ai_common.core.CoreConfig.getWsUrl());
                BotTTSConnection.this.firstEvent = false;
            }
            BotTTSConnection.this.listener.onSpeechEvent(speechEvent);
        }

        @Override
        public void onError(AIError aIError) {
            // With a player, it is stopped and released; without one, no playback-end callback can
            // ever send onEnd, so onEnd(false) is sent here before the error.
            if (BotTTSConnection.this.streamPlayer != null) {
                BotTTSConnection.this.streamPlayer.stop();
                BotTTSConnection.this.streamPlayer.release();
            } else {
                BotTTSConnection.this.eventBridge.onEnd(Boolean.FALSE);
            }
            BotTTSConnection.this.listener.onError(aIError);
        }

        @Override
        public void onEnd(Boolean bool) {
            BotTTSConnection.this.listener.onEnd(bool);
        }

        @Override
        public void onOthers(AIOthers aIOthers) {
            // The player is created when the request id arrives. Audio updates that arrive before
            // this find no player and are not played.
            if (BotTTSConnection.this.config.isAutoPlay() && !BotTTSConnection.this.stopped) {
                BotTTSConnection botTTSConnection = BotTTSConnection.this;
                botTTSConnection.streamPlayer = AIAudioPlayerManager.INSTANCE.getAudioPlayer(AIAudioEncoding.fromValue(botTTSConnection.config.getAudioConfig().codec));
                // The player's playback end is routed back through eventBridge.onEnd to the
                // listener.
                BotTTSConnection.this.streamPlayer.setPlaybackListener(finished -> notifyPlaybackEnd(finished));
                BotTTSConnection.this.streamPlayer.init();
                BotTTSConnection.this.streamPlayer.play();
            }
            BotTTSConnection.this.listener.onOthers(aIOthers);
            EventReporter.onRequestIdReceived(com.alralin.sdk.ai_common.core.CoreConfig.getWsUrl());
        }

        // Returns Unit so that it fits the player's Kotlin callback type.
        private Unit notifyPlaybackEnd(Boolean bool) {
            BotTTSConnection.this.eventBridge.onEnd(bool);
            return Unit.INSTANCE;
        }
    };
    /**
     * Set in SocketListener.onOpen and cleared in closeConnection.
     */
    volatile WebSocket socket = null;
    /**
     * Cleared after a message with hasMore false or on close; enqueueRequest ignores messages
     * while it is false.
     */
    private volatile boolean canSend = true;
    /**
     * Set when the server confirms speech settings; error paths read it to choose which task case
     * to post.
     */
    boolean endRequested = false;
    /**
     * Once true, SocketListener ignores further frames and failures, and flushQueue discards
     * whatever it polls.
     */
    volatile boolean closed = false;
    /**
     * Holds 0 until the first accepted message, then 1; it is never reset here, so connect() runs
     * at most once per instance.
     */
    private volatile int state = 0;
    /**
     * Last synthesis event type recorded by SocketListener; flushQueue reads it as its gate.
     */
    volatile String eventName = "";
    /**
     * Reported as ws_result: 2 by default, 1 after event -2 and 3 after event -3.
     */
    int wsResult = 2;
    private final LinkedBlockingQueue<BotTtsMessage> sendQueue = new LinkedBlockingQueue<>();
    Handler mainHandler = new Handler(Looper.getMainLooper());
    String logId = "";
    /**
     * X-Salt header from the handshake; when it is null or empty, payloads pass through
     * untransformed in both directions.
     */
    String salt = null;
    long startTime = 0;
    /**
     * Measured in onOpen as the time from startTime until the socket opened.
     */
    long wsConnCost = 0;
    private final AtomicInteger msgSendCount = new AtomicInteger();
    /**
     * Reported as end_status: 2 by default, 1 on audio completion, 3 on a data error, 5 on socket
     * failure, 6 on event -99 and 8 on an error event.
     */
    int endStatus = 2;
    String errMsg = "";
    private boolean firstEvent = true;

    public BotTTSConnection(BotTTSConfig botTTSConfig, BotTTSListener botTTSListener) {
        this.config = botTTSConfig;
        this.listener = botTTSListener;
    }

    /**
     * These static entry points let code outside this class reach the private data-error
     * notifiers.
     */
    public static void dispatchDataErrorStatus(BotTTSConnection connection, String message) {
        connection.notifyDataErrorStatus(message);
    }

    public static void dispatchDataError(BotTTSConnection connection, String message) {
        connection.notifyDataError(message);
    }

    /**
     * Builds the sdk_ws_request_end metrics event from fields gathered during the request, with
     * end_cost measured at report time. A JSONException is swallowed, so whatever was added is
     * still logged and reported.
     */
    private void reportRequestEnd() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("event_name", "sdk_ws_request_end");
            jSONObject.put("relativePath", com.alralin.sdk.ai_common.core.CoreConfig.getWsUrl());
            jSONObject.put("ws_conn_cost", this.wsConnCost);
            jSONObject.put("end_cost", System.currentTimeMillis() - this.startTime);
            jSONObject.put("msg_send_cnt", this.msgSendCount.get());
            jSONObject.put("ws_result", this.wsResult);
            jSONObject.put("end_status", this.endStatus);
            jSONObject.put("err_msg", this.errMsg);
            RetryingCall retryingCall = this.retryCall;
            // retry_cnt is 0 when no RetryingCall exists.
            if (retryingCall != null) {
                jSONObject.put("retry_cnt", retryingCall.getRetryCount());
            } else {
                jSONObject.put("retry_cnt", 0);
            }
        } catch (JSONException unused) {
        }
        Logger2.debug("BotTTSConnection", "onWSRequestEnd : " + jSONObject.toString());
        EventReporter.report(jSONObject);
    }

    /**
     * Copies the configured common params into JSON, skipping null or empty keys; the result is
     * the payload of events -1 and 1.
     */
    JSONObject buildCommonParams() {
        Map<String, String> commonParams = AISdkManager.getInstance().getNetConfig().getCommonParams();
        JSONObject jSONObject = new JSONObject();
        try {
            Set<String> keySet = commonParams.keySet();
            for (String str : keySet) {
                if (!TextUtils.isEmpty(str)) {
                    jSONObject.put(str, commonParams.get(str));
                }
            }
        } catch (JSONException unused) {
        }
        return jSONObject;
    }

    private String newRequestId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Sent in reply to speech.created; carries the configured output audio settings inside event
     * -100.
     */
    String buildSpeechUpdateRequest() {
        CozeVoiceSynthesisRequest cozeVoiceSynthesisRequest = new CozeVoiceSynthesisRequest();
        // Every outgoing event gets its own random UUID.
        cozeVoiceSynthesisRequest.id = newRequestId();
        cozeVoiceSynthesisRequest.eventType = "speech.update";
        EventData eventData = new EventData();
        cozeVoiceSynthesisRequest.data = eventData;
        eventData.outputAudio = this.config.getAudioConfig();
        return encodeEventMessage(-100, JsonUtils.toJson(cozeVoiceSynthesisRequest), null);
    }

    private String buildAppendRequest(String str) {
        CozeVoiceSynthesisRequest cozeVoiceSynthesisRequest = new CozeVoiceSynthesisRequest();
        cozeVoiceSynthesisRequest.id = newRequestId();
        cozeVoiceSynthesisRequest.eventType = "input_text_buffer.append";
        EventData eventData = new EventData();
        cozeVoiceSynthesisRequest.data = eventData;
        // Each text chunk becomes its own append event, with the text as the delta.
        eventData.delta = str;
        return encodeEventMessage(-100, JsonUtils.toJson(cozeVoiceSynthesisRequest), null);
    }

    /**
     * Marks the end of input text; no data object is attached.
     */
    private String buildInputCompleteRequest() {
        CozeVoiceSynthesisRequest cozeVoiceSynthesisRequest = new CozeVoiceSynthesisRequest();
        cozeVoiceSynthesisRequest.id = newRequestId();
        cozeVoiceSynthesisRequest.eventType = "input_text_buffer.complete";
        return encodeEventMessage(-100, JsonUtils.toJson(cozeVoiceSynthesisRequest), null);
    }

    /**
     * Builds an envelope with event and payload and merges in any extra keys, which overwrite
     * event or payload if the names match. Example: code -100 with payload P and no extras gives
     * {"event":-100,"payload":"P"}; a null payload becomes "". The envelope then goes through
     * signPayload with the current salt.
     */
    String encodeEventMessage(int i, String str, JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("event", i);
            if (str != null) {
                jSONObject2.put("payload", str);
            } else {
                jSONObject2.put("payload", "");
            }
            if (jSONObject != null) {
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject2.put(next, jSONObject.get(next));
                }
            }
        } catch (JSONException unused) {
        }
        Logger2.debug("BotTTSConnection", "BotTTSConnection send event code = " + i);
        return signPayload(jSONObject2.toString(), this.salt);
    }

    // Payloads are only transformed once the server has handed out a salt.
    private String signPayload(String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            return com.alralin.sdk.ai_common.utils.CryptoUtils.encrypt(str, str2);
        }
        return str;
    }

    /**
     * Used on incoming frames: it reverses the outgoing transformation with CryptoUtils.decrypt
     * and the same salt, and returns the text unchanged when there is no salt.
     */
    String encryptPayload(String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            return com.alralin.sdk.ai_common.utils.CryptoUtils.decrypt(str, str2);
        }
        return str;
    }

    /**
     * Records endStatus 3 and the message, then closes first so the metrics report includes them.
     * It then posts a DataErrorTask to the main thread: case 0 if speech settings were already
     * confirmed, case 1 otherwise.
     */
    void handleDataError(String str) {
        Logger2.debug("BotTTSConnection", "BotTTSConnection onDataError: " + str);
        this.endStatus = 3;
        this.errMsg = str;
        closeConnection();
        if (this.endRequested) {
            this.mainHandler.post(new DataErrorTask(this, str, 0));
        } else {
            this.mainHandler.post(new DataErrorTask(this, str, 1));
        }
    }

    private void notifyDataErrorStatus(String message) {
        // Status 10003 goes through eventBridge, so an auto-play player is completed before the
        // listener sees it.
        this.eventBridge.onStatus(new TtsEndStatus(10003, message));
    }

    private void notifyDataError(String message) {
        // Error -2 goes through eventBridge, which tears down the player or sends onEnd(false).
        this.eventBridge.onError(AIError.build(-2, message));
    }

    /**
     * Metrics are reported before retryCall is cleared because the report reads its retry count.
     * closed is set before the socket is closed, so SocketListener ignores callbacks that the
     * close triggers.
     */
    void closeConnection() {
        reportRequestEnd();
        this.closed = true;
        this.canSend = false;
        if (this.socket != null) {
            this.socket.close(1000, "disconnect");
            this.socket = null;
        }
        this.retryCall = null;
    }

    private CallbackHolder createSocketListener() {
        CallbackHolder callbackHolder = new CallbackHolder();
        // Each connection gets a fresh SocketListener bound to this instance, passed to
        // RetryingCall inside a CallbackHolder.
        callbackHolder.setListener(new SocketListener(this));
        return callbackHolder;
    }

    /**
     * Builds the WebSocket URL from the configured base, adding the WS common params as query
     * parameters (empty keys skipped), then starts a RetryingCall with the configured retry
     * settings.
     */
    private void connect() {
        String url = com.alralin.sdk.ai_common.core.CoreConfig.getWsUrl();
        EventReporter.onRequestStart(url);
        Map<String, String> wSCommonParams = AISdkManager.getInstance().getNetConfig().getWSCommonParams();
        HttpUrl.Builder newBuilder = HttpUrl.parse(url).newBuilder();
        for (String str : wSCommonParams.keySet()) {
            if (!TextUtils.isEmpty(str)) {
                newBuilder.addQueryParameter(str, wSCommonParams.get(str));
            }
        }
        this.retryCall = new RetryingCall(new Request.Builder().get().url(newBuilder.build()).build(), createSocketListener(), this.config.getRetryConfig());
        this.retryCall.start();
    }

    /**
     * Null messages, and messages after input has ended, are ignored. Example: hasMore true, then
     * false: the first call opens the connection, the second ends input, and a third call is
     * dropped. msgSendCount counts only accepted messages.
     */
    public void enqueueRequest(BotTtsMessage botTtsMessage) {
        if (botTtsMessage != null && this.canSend) {
            this.sendQueue.offer(botTtsMessage);
            if (this.state == 0) {
                this.state = 1;
                this.startTime = System.currentTimeMillis();
                connect();
            }
            if (!botTtsMessage.hasMore) {
                this.canSend = false;
            }
            this.msgSendCount.addAndGet(1);
            // flushQueue runs on every call, but it sends nothing until the server confirms speech
            // settings.
            flushQueue();
        }
    }

    /**
     * Stops only the local player; the socket stays open and listener callbacks continue.
     */
    public void stop() {
        this.stopped = true;
        if (this.streamPlayer != null) {
            this.streamPlayer.stop();
            this.streamPlayer.release();
            this.streamPlayer = null;
        }
    }

    // Queued text is only sent once the server has accepted the speech settings.
    void flushQueue() {
        // speech.audio.update is also accepted, so messages queued while audio streams are sent
        // right away.
        if (this.eventName.equals("speech.updated") || this.eventName.equals("speech.audio.update")) {
            while (!this.sendQueue.isEmpty()) {
                BotTtsMessage poll = this.sendQueue.poll();
                // Messages polled after close are removed from the queue and dropped.
                if (poll != null && !this.closed) {
                    Logger2.debug("BotTTSConnection", "BotTTSConnection sendMessage: " + poll.getText());
                    this.socket.send(buildAppendRequest(poll.getText()));
                    // The last message of a request is followed by input_text_buffer.complete.
                    if (!poll.hasMore) {
                        this.socket.send(buildInputCompleteRequest());
                    }
                }
            }
        }
    }
}
