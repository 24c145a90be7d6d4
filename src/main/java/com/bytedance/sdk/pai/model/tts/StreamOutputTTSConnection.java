/*
 * Streams text-to-speech audio over a websocket: sendTTSMessage builds the URL with common query
 * params and starts a RetryableCall whose session listener is a StreamOutputTTSConnection$2. That
 * listener drives the protocol and reaches this class's private state through the static
 * accessors. completionsListener sits between it and the caller's listener, feeding an auto-play
 * audio player and reporting start and first-message events. A connection accepts one message,
 * because valid flips to false on the first send. onRequestEnd reports request-end metrics, sets
 * ended and drops the socket, after which the listener ignores further frames.
 */
package com.bytedance.sdk.pai.model.tts;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.WebSocket;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.RetryConfig;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.model.tts.widget.IPAIStreamAudioPlayer;
import com.bytedance.sdk.pai.model.tts.widget.PAIAudioPlayerManager;
import com.bytedance.sdk.pai.proguard.socket.AppInfo2;
import com.bytedance.sdk.pai.proguard.socket.RetryableCall;
import com.bytedance.sdk.pai.proguard.socket.WebSocketSession;
import com.bytedance.sdk.pai.proguard.report.EventReporter;
import com.bytedance.sdk.pai.proguard.params.CommonParams;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.KeyUtils;
import com.bytedance.sdk.pai.utils.Logger2;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输出流交互系统 实时音频返回
 */
public class StreamOutputTTSConnection implements IPAITTSConnection {

    /**
     * Caller's listener; each callback reaches it after completionsListener has done its player
     * and reporting work.
     */
    IPAITTSCompletionsListener listener;
    PAIUnlockModel unlockModel;
    StreamOutputTTSConfig config;
    /**
     * Created in onStart only when auto play is on, so it stays null otherwise; onEnd and onError
     * check it for null.
     */
    IPAIStreamAudioPlayer audioPlayer;
    /**
     * Wraps the caller's listener; the $2 notify methods call it, mostly from runnables posted on
     * the main-thread handler.
     */
    IPAITTSCompletionsListener completionsListener = new IPAITTSCompletionsListener() {
        @Override
        public void onStart(PAIOthers pve) {
            // The player is picked by the config encoding and started before the caller sees
            // onStart, so chunks arriving in onMessage can be queued at once.
            if (config.getAutoPlay()) {
                audioPlayer = PAIAudioPlayerManager.INSTANCE.getAudioPlayer(config.getEncoding());
                audioPlayer.init();
                audioPlayer.play();
            }
            listener.onStart(pve);
            EventReporter.reportStreamStart(AppInfo2.getWebSocketUrl());
        }

        @Override
        public void onMessage(PAITTSSpeechEvent speechEvent, PAITTSSpeechModel model) {
            if (config.getAutoPlay()) {
                // Speech data is base64 text; empty chunks are skipped and the rest are decoded to
                // bytes before queueing, which relies on onStart having created the player.
                if (model != null && !model.getSpeechData().isEmpty()) {
                    audioPlayer.enqueue(Base64.decode(model.getSpeechData(),Base64.DEFAULT));
                }
            }
            listener.onMessage(speechEvent, model);

            // The flag is cleared only here, so the first-message event is reported once, after
            // the caller's callback, unless setFirstMessage resets it.
            if (firstMessage) {
                EventReporter.reportFirstMessage(AppInfo2.getWebSocketUrl());
                firstMessage = false;
            }
        }

        @Override
        public void onEnd(WSEndStatus et) {
            // Flushes the player with sentenceComplete and then complete, only when auto play
            // created one.
            if (config.getAutoPlay() && audioPlayer != null) {
                audioPlayer.sentenceComplete();
                audioPlayer.complete();
            }
            listener.onEnd(et);
        }

        @Override
        public void onError(PAIError err) {
            // Stops and releases any player regardless of the auto-play setting, before the caller
            // learns of the error.
            if (audioPlayer != null) {
                audioPlayer.stop();
                audioPlayer.release();
            }
            listener.onError(err);
        }
    };

    /**
     * Set in onOpen and cleared by onRequestEnd and closeSocketSilently; it is volatile because
     * websocket callbacks write it from OkHttp threads.
     */
    private volatile WebSocket webSocket = null;

    /**
     * True until the first accepted sendTTSMessage; isValid exposes it.
     */
    private volatile boolean valid = true;

    /**
     * Set by onRequestEnd and never cleared; the socket listener checks it to drop late frames and
     * failures.
     */
    private volatile boolean ended = false;

    /**
     * Main-looper handler; runnables posted here run in posting order.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private RetryConfig retryConfig;

    private RetryableCall retryRequest;
    private long connectStartTime = 0;
    private long connectCost = 0;
    /**
     * Result codes for the request-end report; 2 is the starting value, and closeSocketSilently
     * restores it before a retry.
     */
    private int wsResult = 2;
    private int endStatus = 2;

    /**
     * Text to speak, held until the server's -2 event asks for it.
     */
    private PAITTSMessage pendingMessage;

    private boolean firstMessage = true;

    // 端到端加密需要的 salt（X-Salt）
    private String logId = null;

    /**
     * Taken from the X-Tt-Logid response header; empty until onOpen.
     */
    private String requestId = "";

    public StreamOutputTTSConnection(PAIUnlockModel unlockModel, StreamOutputTTSConfig config,
            IPAITTSCompletionsListener listener) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.listener = listener;
        // Retry settings are read once here and passed to the RetryableCall.
        this.retryConfig = config.getRetryConfig();
    }

    // 以下静态方法供 StreamOutputTTSConnection$2 访问内部状态
    public static int setWsResult(StreamOutputTTSConnection connection, int wsResult) {
        connection.wsResult = wsResult;
        return wsResult;
    }

    public static int setEndStatus(StreamOutputTTSConnection connection, int endStatus) {
        connection.endStatus = endStatus;
        return endStatus;
    }

    public static WebSocket getWebSocket(StreamOutputTTSConnection connection) {
        return connection.webSocket;
    }

    public static long getConnectStartTime(StreamOutputTTSConnection connection) {
        return connection.connectStartTime;
    }

    public static String getRequestId(StreamOutputTTSConnection connection) {
        return connection.requestId;
    }

    public static boolean isEnded(StreamOutputTTSConnection connection) {
        return connection.ended;
    }

    public static String getLogId(StreamOutputTTSConnection connection) {
        return connection.logId;
    }

    public static PAITTSMessage getPendingMessage(StreamOutputTTSConnection connection) {
        return connection.pendingMessage;
    }

    public static void finishRequest(StreamOutputTTSConnection connection) {
        connection.onRequestEnd();
    }

    public static RetryableCall getRetryRequest(StreamOutputTTSConnection connection) {
        return connection.retryRequest;
    }

    public static void closeSocket(StreamOutputTTSConnection connection) {
        connection.closeSocketSilently();
    }

    /**
     * Builds a new session and listener on every call, so each retry attempt gets its own.
     */
    public static WebSocketSession getRetryCallback(StreamOutputTTSConnection connection) {
        return connection.createSocketListener();
    }

    public static void failRequest(StreamOutputTTSConnection connection) {
        connection.reportError();
    }

    public static void notifyAbnormalEndOf(StreamOutputTTSConnection connection) {
        connection.notifyAbnormalEnd();
    }

    public static long setConnectCost(StreamOutputTTSConnection connection, long connectCost) {
        connection.connectCost = connectCost;
        return connectCost;
    }

    public static String setLogId(StreamOutputTTSConnection connection, String logId) {
        connection.logId = logId;
        return logId;
    }

    public static Pair parseSpeechEventOf(String message) {
        return parseSpeechEvent(message);
    }

    public static JSONObject getRequestParams(StreamOutputTTSConnection connection) {
        return connection.buildRequestParams();
    }

    public static WebSocket setWebSocket(StreamOutputTTSConnection connection, WebSocket webSocket) {
        connection.webSocket = webSocket;
        return webSocket;
    }

    public static String buildEventMessageFor(StreamOutputTTSConnection connection, int event,
            JSONObject message, JSONObject header) {
        return connection.buildEventMessage(event, message, header);
    }

    public static String setRequestId(StreamOutputTTSConnection connection, String requestId) {
        connection.requestId = requestId;
        return requestId;
    }

    public static String decryptPayloadFor(StreamOutputTTSConnection connection, String message, String logId) {
        return connection.decryptPayload(message, logId);
    }

    public static boolean isFirstMessage(StreamOutputTTSConnection connection) {
        return connection.firstMessage;
    }

    public static boolean setFirstMessage(StreamOutputTTSConnection connection, boolean firstMessage) {
        connection.firstMessage = firstMessage;
        return firstMessage;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void sendTTSMessage(PAITTSMessage message) {
        // A null message or a second send is ignored without any callback.
        if (message != null && valid) {
            String url = AppInfo2.getWebSocketUrl();
            // Cleared before connecting, so isValid turns false even if the connection later
            // fails.
            valid = false;
            connectStartTime = System.currentTimeMillis();
            pendingMessage = message;

            Map<String, String>  paramsMap = CommonParams.getUrlParams();
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

            // Empty keys are skipped; every other common URL param becomes a query parameter.
            for (String key : paramsMap.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    urlBuilder.addQueryParameter(key, paramsMap.get(key));
                }
            }

            EventReporter.reportRequestStart(url, null);
            Request request = new Request.Builder().get().url(urlBuilder.build()).build();
            // The RetryableCall keeps the request and retry settings and gets its first session
            // listener here.
            retryRequest = new RetryableCall(request, createSocketListener(), retryConfig);
            retryRequest.start();
        }
    }

    @Override
    public void shutUp() {
        // Stops playback only; the websocket and request state are left as they are.
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
    }

    private WebSocketSession createSocketListener() {
        WebSocketSession session = new WebSocketSession();
        session.setListener(new StreamOutputTTSConnection$2(this, session));
        return session;
    }

    private void closeSocketSilently() {
        // Resets the report values to their starting state so the next attempt reports from
        // scratch, then closes with the normal-closure code 1000.
        connectCost = 0;
        wsResult = 2;
        endStatus = 2;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }

    private void reportError() {
        // Status 3 is set before onRequestEnd so the end report includes it; the callback is then
        // posted to the main thread.
        endStatus = 3;
        onRequestEnd();
        handler.post(new ConnectionCallbackDispatcher(this, 2));
    }

    private void notifyAbnormalEnd() {
        completionsListener.onEnd(new WSEndStatus(10003));
    }

    private void onRequestEnd() {
        // ended is never reset, so after this runs each later socket callback that checks it
        // returns early.
        reportRequestEnd();
        ended = true;
        webSocket = null;
    }

    private void reportRequestEnd() {
        JSONObject other = new JSONObject();
        try {
            other.put("event_name", "csj_ai_sdk_ws_request_end");
            other.put("relativePath", AppInfo2.getWebSocketUrl());
            other.put("ws_conn_cost", connectCost);
            other.put("tts_conn_cost", connectCost);
            // end_cost is the total time since sendTTSMessage; a start at 1000 ms and an end at
            // 4000 ms give 3000.
            other.put("end_cost", System.currentTimeMillis() - connectStartTime);
            // Fixed at 1 because a connection accepts only one message.
            other.put("msg_send_cnt", 1);
            other.put("ws_result", wsResult);
            other.put("end_status", endStatus);
            int retryNum = 0;
            // retry_cnt falls back to 0 when no RetryableCall was created.
            if (retryRequest != null) {
                retryNum = retryRequest.getRetryCount();
            }
            other.put("retry_cnt", retryNum);
        } catch (JSONException e) {
        }
        Logger2.info("StreamOutTTSConnection", "onWSRequestEnd : " + other);
        EventReporter.report(other);
    }

    /**
     * Common body params plus unlock fields from the unlock model; this object becomes the payload
     * of event -1 sent in onOpen.
     */
    private JSONObject buildRequestParams() {
        Map<String, String> paramsMap = CommonParams.getBodyParams();

        JSONObject params = new JSONObject();
        try {
            for (String key : paramsMap.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    params.put(key, paramsMap.get(key));
                }
            }

            // Unlock fields are added only when they are non-empty.
            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                params.put("unlock_type", unlockModel.getUnlockType());
            }

            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                params.put("order_id", unlockModel.getMediaConsumeId());
            }

        } catch (JSONException ignore) {
        }
        return params;
    }

    /**
     * For event 200 with params {"a":"1"} and no header, the JSON holds event 200 and a payload
     * that is the string form of {"a":"1"}, not a nested object, which is why parseSpeechEvent
     * parses twice; header keys are merged at the top level.
     */
    private String buildEventMessage(int event, JSONObject message, JSONObject header) {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            if (message != null) {
                json.put("payload", message.toString());
            }
            if (header != null) {
                Iterator<String> iter = header.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    json.put(key, header.get(key));
                }
            }
        } catch (JSONException e) {
        }
        Logger2.debug("StreamOutTTSConnection",
                "StreamOutputTTSConnection send event code = " + event);
        // 这里加密发出去
        return encryptPayload(json.toString(), logId);
    }

    /**
     * Returns null on any missing level; otherwise it returns the model with the base64 audio and
     * a flag, so sequence "-1" gives (model, true) and "4" gives (model, false).
     */
    private static Pair<PAITTSSpeechModel, Boolean> parseSpeechEvent(String message) {

        // payload -> data -> audio
        JSONObject event = JSON.build(message);
        if (event == null) {
            return null;
        }
        JSONObject payload = JSON.build(event.optString("payload"));
        if (payload == null) {
            return null;
        }
        JSONObject data = payload.optJSONObject("data");
        if (data == null) {
            return null;
        }
        String audio = data.optString("binary_data_base64");
        String sequence = data.optString("sequence");
        if (TextUtils.isEmpty(sequence)) {
            return null;
        }
        int seq = Integer.parseInt(sequence);
        PAITTSSpeechModel model = new PAITTSSpeechModel();
        model.setSpeechData(audio);
        return new Pair<>(model, seq < 0);
    }

    private String decryptPayload(String message, String logId) {
        if (TextUtils.isEmpty(logId)) {
            return message;
        }
        return KeyUtils.decrypt(message, logId);
    }

    /**
     * With no salt the text passes through unchanged; otherwise KeyUtils uses the salt as the key,
     * so anything built before onOpen stores the salt goes out plain.
     */
    private String encryptPayload(String message, String logId) {
        if (TextUtils.isEmpty(logId)) {
            return message;
        }
        return KeyUtils.encrypt(message, logId);
    }

}
