/*
 * Implements a streaming text-to-speech connection. Callers push text pieces with sendTTSMessage,
 * and the first piece opens a WebSocket through a RetryableCall. Messages wait in a queue until
 * the event listener (StreamIOTTSConnection$2) reports session state 150; flushMessages then sends
 * them as events. The listener reaches this object's private state through the static accessors
 * below. It delivers results to the inner listener wrapper, which drives an optional audio player
 * and reporting before calling the user's callback. Frames in both directions are JSON event
 * objects transformed with the salt from the handshake, and closeSession ends the session and
 * reports the collected timings and result codes.
 */
package com.bytedance.sdk.pai.model.tts;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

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
import com.bytedance.sdk.pai.proguard.params.CommonParams;
import com.bytedance.sdk.pai.proguard.socket.AppInfo2;
import com.bytedance.sdk.pai.proguard.socket.RetryableCall;
import com.bytedance.sdk.pai.proguard.socket.WebSocketSession;
import com.bytedance.sdk.pai.proguard.report.EventReporter;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.KeyUtils;
import com.bytedance.sdk.pai.utils.JsonParser;
import com.bytedance.sdk.pai.utils.Logger2;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamIOTTSConnection implements IPAITTSConnection {
    /**
     * Created only in the wrapper's onStart when autoPlay is on; onEnd and onMessage use it under
     * the same condition, while onError and shutUp check it for null.
     */
    IPAIStreamAudioPlayer audioPlayer;
    PAIUnlockModel unlockModel;
    StreamIOTTSConfig config;
    /**
     * The caller's listener; every notification is posted to the main thread and passes through
     * the wrapper below before reaching it.
     */
    IPAITTSCompletionsListener callback;

    /**
     * Wrapper that each event goes through: it feeds the audio player and reporting, then forwards
     * the same arguments to callback.
     */
    IPAITTSCompletionsListener listener = new IPAITTSCompletionsListener() {
        @Override
        public void onEnd(WSEndStatus wsEndStatus) {
            if (config.getAutoPlay()) {
                audioPlayer.complete();
            }
            callback.onEnd(wsEndStatus);
        }

        @Override
        public void onError(PAIError error) {
            if (audioPlayer != null) {
                audioPlayer.stop();
                audioPlayer.release();
            }
            callback.onError(error);
        }

        @Override
        public void onMessage(PAITTSSpeechEvent event, PAITTSSpeechModel speechModel) {
            if (config.getAutoPlay()) {
                if (event == PAITTSSpeechEvent.TTS_RESPONSE) {
                    // Speech data arrives as Base64 text; empty chunks are skipped, so only
                    // decoded audio bytes are enqueued.
                    if (speechModel != null && !speechModel.getSpeechData().isEmpty()) {
                        audioPlayer.enqueue(Base64.decode(speechModel.getSpeechData(), Base64.DEFAULT));
                    }
                } else if (event == PAITTSSpeechEvent.TTS_SENTENCE_END) {
                    audioPlayer.sentenceComplete();
                }
            }
            // Sentence start and end notifications pass a null model, so the first-response report
            // fires on the first model that arrives. The flag is never reset, not even by
            // resetSession, so it fires at most once per connection.
            if (firstResponsePending && speechModel != null) {
                EventReporter.reportFirstResponse(AppInfo2.getStreamTtsUrl());
                firstResponsePending = false;
            }
            callback.onMessage(event, speechModel);

        }

        @Override
        public void onStart(PAIOthers others) {
            if (config.getAutoPlay()) {
                // The player is fetched for the configured encoding and started here, so audio
                // enqueued later in onMessage has a running player.
                audioPlayer = PAIAudioPlayerManager.INSTANCE.getAudioPlayer(config.getEncoding());
                audioPlayer.init();
                audioPlayer.play();
            }
            callback.onStart(others);
            EventReporter.reportStreamStart(AppInfo2.getStreamTtsUrl());
        }
    };

    private volatile WebSocket webSocket = null;

    /**
     * Cleared by closeSession or once a STREAM_FINISH message is accepted; after that
     * sendTTSMessage ignores all input.
     */
    private volatile boolean connectionValid = true;
    private volatile boolean isEnd = false;

    /**
     * 0 before the first message and 1 once the connect request is sent (and again after
     * resetSession). After that it holds the last state event code stored by the listener, such as
     * 50 or 150; queued messages are sent only in 150.
     */
    private volatile int sessionState = 0;
    /**
     * Holds accepted messages until the session reaches 150; flushMessages drains it, and
     * resetSession leaves it intact.
     */
    private final LinkedBlockingQueue<PAITTSMessage> messageQueue = new LinkedBlockingQueue<>();
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private String logId = "";

    private String salt = null;

    //-------reported event args-----
    private long startTime = 0;
    private long wsConnCost = 0;
    private long ttsConnCost = 0;
    private final AtomicInteger sendCount = new AtomicInteger();
    /**
     * wsResult, ttsResult and endStatus start at 2 and are overwritten by the listener and closing
     * paths; logRequestEnd reports whatever values they hold at close.
     */
    private int wsResult = 2;
    private int ttsResult = 2;
    private int endStatus = 2;
    private boolean firstResponsePending = true;
    private RetryConfig retryConfig;
    private RetryableCall socketCall;

    public StreamIOTTSConnection(PAIUnlockModel model, StreamIOTTSConfig config, IPAITTSCompletionsListener listener) {
        this.unlockModel = model;
        this.config = config;
        this.callback = listener;
        this.retryConfig = config.getRetryConfig();
    }

    // Accessors used by the web socket listener
    public static int setSessionState(StreamIOTTSConnection connection, int sessionState) {
        // Like every set helper here, it writes the field and returns the value written.
        connection.sessionState = sessionState;
        return sessionState;
    }

    public static int setWsResult(StreamIOTTSConnection connection, int wsResult) {
        connection.wsResult = wsResult;
        return wsResult;
    }

    public static int setTtsResult(StreamIOTTSConnection connection, int ttsResult) {
        connection.ttsResult = ttsResult;
        return ttsResult;
    }

    public static int setEndStatus(StreamIOTTSConnection connection, int endStatus) {
        connection.endStatus = endStatus;
        return endStatus;
    }

    public static String getLogId(StreamIOTTSConnection connection) {
        return connection.logId;
    }

    public static boolean isEnded(StreamIOTTSConnection connection) {
        return connection.isEnd;
    }

    public static String getSalt(StreamIOTTSConnection connection) {
        return connection.salt;
    }

    public static void finishSession(StreamIOTTSConnection connection) {
        connection.closeSession();
    }

    public static JSONObject buildSessionParams(StreamIOTTSConnection connection) {
        return connection.buildSessionParams();
    }

    public static void endSession(StreamIOTTSConnection connection) {
        connection.endSession();
    }

    public static int getSessionState(StreamIOTTSConnection connection) {
        return connection.sessionState;
    }

    public static RetryableCall getSocketCall(StreamIOTTSConnection connection) {
        return connection.socketCall;
    }

    public static void resetSession(StreamIOTTSConnection connection) {
        connection.resetSession();
    }

    public static WebSocketSession createWsSession(StreamIOTTSConnection connection) {
        return connection.createWsSession();
    }

    public static int getEndStatus(StreamIOTTSConnection connection) {
        return connection.endStatus;
    }

    public static long setWsConnCost(StreamIOTTSConnection connection, long wsConnCost) {
        connection.wsConnCost = wsConnCost;
        return wsConnCost;
    }

    public static long getStartTime(StreamIOTTSConnection connection) {
        return connection.startTime;
    }

    public static JSONObject buildCommonParams(StreamIOTTSConnection connection) {
        return connection.buildCommonParams();
    }

    public static WebSocket getWebSocket(StreamIOTTSConnection connection) {
        return connection.webSocket;
    }

    public static WebSocket setWebSocket(StreamIOTTSConnection connection, WebSocket webSocket) {
        connection.webSocket = webSocket;
        return webSocket;
    }

    public static long setTtsConnCost(StreamIOTTSConnection connection, long ttsConnCost) {
        connection.ttsConnCost = ttsConnCost;
        return ttsConnCost;
    }

    public static PAITTSSpeechModel readSpeechModel(String message) {
        return parseSpeechModel(message);
    }

    public static String setSalt(StreamIOTTSConnection connection, String salt) {
        connection.salt = salt;
        return salt;
    }

    public static String encodeEvent(StreamIOTTSConnection connection, int event, JSONObject payload, JSONObject extra) {
        return connection.buildEventPayload(event, payload, extra);
    }

    public static String setLogId(StreamIOTTSConnection connection, String logId) {
        connection.logId = logId;
        return logId;
    }

    public static String transformText(StreamIOTTSConnection connection, String text, String salt) {
        return connection.transformTextWithSalt(text, salt);
    }

    public static boolean isFirstResponsePending(StreamIOTTSConnection connection) {
        return connection.firstResponsePending;
    }

    public static boolean setFirstResponsePending(StreamIOTTSConnection connection, boolean firstResponsePending) {
        connection.firstResponsePending = firstResponsePending;
        return firstResponsePending;
    }


    @Override
    public boolean isValid() {
        return connectionValid;
    }

    @Override
    public void sendTTSMessage(PAITTSMessage message) {
        // A null message, or any message after STREAM_FINISH or close, is dropped without being
        // counted.
        if (message == null || !connectionValid) {
            return;
        }
        messageQueue.add(message);
        // Only the first accepted message opens the connection and starts the clock used by every
        // cost field.
        if (sessionState == 0) {
            sessionState = 1;
            startTime = System.currentTimeMillis();
            sendConnectRequest();
        }
        // The finishing message itself is still queued and sent; only later calls are rejected.
        if (message.getType() == PAITTSMessage.TTSMegType.STREAM_FINISH) {
            connectionValid = false;
        }
        sendCount.addAndGet(1);
        // Before state 150 this call sends nothing, leaving messages queued for the listener's
        // flush on event 150.
        flushMessages();
    }

    /**
     * Called from both the caller's thread and the socket listener; poll removes each message from
     * the queue, so a message is returned to only one caller.
     */
    public void flushMessages() {
        if (sessionState == 150) {
            while (!messageQueue.isEmpty()) {
                PAITTSMessage message = messageQueue.poll();
                // Messages polled after the session ended are discarded, not requeued.
                if (message != null && !isEnd) {
                    if (message.getType() == PAITTSMessage.TTSMegType.MESSAGE) {
                        // Text goes out as event 200 with payload {"speed_text": text};
                        // STREAM_FINISH goes out as event 102 with no payload.
                        webSocket.send(buildEventPayload(200, buildSpeedJson(message.getMessage()), null));
                    } else if (message.getType() == PAITTSMessage.TTSMegType.STREAM_FINISH) {
                        webSocket.send(buildEventPayload(102, null, null));
                    }
                }
            }
        }
    }

    @Override
    public void shutUp() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
    }


    private void sendConnectRequest() {
        String url = AppInfo2.getStreamTtsUrl();
        Map<String, String> params = CommonParams.getQueryParams();
        // Every non-empty query key from CommonParams is appended to the stream URL; HttpUrl
        // encodes the values.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (String key : params.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                urlBuilder.addQueryParameter(key, params.get(key));
            }
        }
        EventReporter.reportRequestStart(url, null);
        Request req = new Request.Builder().get().url(urlBuilder.build()).build();
        // The RetryableCall runs the attempts, each with a session whose listener comes from
        // createWsSession; the call is kept so the listener can ask it to retry for a given event
        // code.
        socketCall = new RetryableCall(req, createWsSession(), retryConfig);
        socketCall.start();
    }

    private void endSession() {
        // End status 3 is set before closeSession so the report carries it. The user then gets
        // onEnd 10003 if the session had reached 150, otherwise error -2.
        endStatus = 3;
        closeSession();
        if (sessionState == 150) {
            mainHandler.post(this::notifyEndTimeout);
        } else {
            mainHandler.post(this::notifyConnectError);
        }
    }

    private void notifyConnectError() {
        listener.onError(PAIError.build(-2, PAIError.msg(-2)));
    }

    private void closeSession() {
        // The report is written first because it reads socketCall for retry_cnt, and socketCall is
        // cleared at the end of this method.
        logRequestEnd();
        // isEnd makes the listener ignore later frames and failures, and clearing connectionValid
        // rejects further messages.
        isEnd = true;
        connectionValid = false;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        socketCall = null;
    }

    private void resetSession() {
        // Prepares for a retry: state returns to 1 and the report fields to their defaults.
        // startTime, sendCount, the queue and isEnd are kept, so queued messages are sent once the
        // new attempt reaches 150.
        sessionState = 1;
        ttsConnCost = 0;
        wsConnCost = 0;
        wsResult = 2;
        ttsResult = 2;
        endStatus = 2;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }

    private WebSocketSession createWsSession() {
        WebSocketSession wsSession = new WebSocketSession();
        // The listener keeps this session so it can disable it when retrying.
        wsSession.setListener(new StreamIOTTSConnection$2(this, wsSession));
        return wsSession;
    }

    private void notifyEndTimeout() {
        listener.onEnd(new WSEndStatus(10003));
    }

    private void logRequestEnd() {
        JSONObject object = new JSONObject();
        try {
            object.put("event_name", "csj_ai_sdk_ws_request_end");
            object.put("relativePath", AppInfo2.getStreamTtsUrl());
            object.put("ws_conn_cost", wsConnCost);
            object.put("tts_conn_cost", ttsConnCost);
            // end_cost is the time from the first accepted sendTTSMessage to this close.
            object.put("end_cost", System.currentTimeMillis() - startTime);
            object.put("msg_send_cnt", sendCount.get());
            object.put("ws_result", wsResult);
            object.put("tts_result", ttsResult);
            object.put("end_status", endStatus);
            RetryableCall call = socketCall;
            // retry_cnt is 0 when no call exists.
            object.put("retry_cnt", call != null ? call.getRetryCount() : 0);
        } catch (JSONException e) {
        }
        Logger2.info("StreamIOTTSConnection", "onWSRequestEnd : " + object);
        EventReporter.reportEvent(object);
    }


    private JSONObject buildCommonParams() {
        Map<String, String> commonParams = CommonParams.getBodyParams();
        JSONObject object = new JSONObject();
        try {
            for (String key : commonParams.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    object.put(key, commonParams.get(key));
                }
            }
            // unlock_type and order_id are added only when non-empty.
            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                object.put("unlock_type", unlockModel.getUnlockType());
            }
            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                object.put("order_id", unlockModel.getMediaConsumeId());
            }
        } catch (JSONException e) {

        }

        return object;
    }

    private JSONObject buildSessionParams() {
        Iterator<String> keys = config.getParams().keys();
        JSONObject object = new JSONObject();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                // Each config parameter value is sent as its string form, so {"speed": 1} becomes
                // {"speed": "1"}.
                object.put(key, config.getParams().get(key).toString());
            }
        } catch (JSONException e) {
        }
        return object;
    }

    private JSONObject buildSpeedJson(String message) {
        JSONObject speed = new JSONObject();
        try {
            speed.put("speed_text", message);
        } catch (JSONException e) {
        }
        return speed;
    }

    private String transformTextWithSalt(String text, String salt) {
        // A null or empty salt leaves text unchanged in both directions, so frames stay plain JSON
        // until onOpen receives an X-Salt header.
        if (!TextUtils.isEmpty(salt)) {
            return KeyUtils.decrypt(text, salt);
        }
        return text;
    }

    private String reverseTransformText(String text, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            return KeyUtils.encrypt(text, salt);
        }
        return text;
    }

    private String buildEventPayload(int event, JSONObject payload, JSONObject extra) {
        JSONObject params = new JSONObject();
        try {
            params.put("event", event);
            if (payload != null) {
                // The payload is nested as a JSON string: event 200 with {"speed_text":"hi"}
                // becomes {"event":200,"payload":"{\"speed_text\":\"hi\"}"} before the salt
                // transform.
                params.put("payload", payload.toString());
            }
            if (extra != null) {
                // Extra keys are copied to the top level after event and payload, so an extra key
                // named event or payload replaces them.
                Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, extra.get(key));
                }
            }
        } catch (JSONException e) {
        }
        Logger2.debug("StreamIOTTSConnection", "StreamIOTTSConnection send event code = " + event);
        // The whole JSON text is transformed with the current salt, which is why onOpen stores the
        // salt before sending its first event.
        return reverseTransformText(params.toString(), salt);
    }

    private static PAITTSSpeechModel parseSpeechModel(String message) {
        try {
            // Reads the frame text, parses its payload string, then parses that payload's data
            // string into PAITTSSpeechModel. A null top-level parse or a JsonSyntaxException
            // yields null.
            JSONObject data = JSON.build(message);
            if (data != null) {
                JSONObject payLoad = JSON.build(data.optString("payload"));
                return JsonParser.fromJson(payLoad.optString("data"), PAITTSSpeechModel.class);
            }
        } catch (JsonSyntaxException e) {
        }
        return null;
    }
}
