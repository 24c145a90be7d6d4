/*
 * Streams audio chunks to a bot speech-recognition endpoint over a WebSocket and relays
 * transcriptions, end statuses and errors to an AsrCallback. sendAudio queues each chunk and opens
 * the connection on the first one. BotAsrSocketListener then walks the server handshake (common
 * params, transcriptions.created, transcriptions.updated), and only after that does flushQueue
 * drain the queue as base64 append events. Frames are encrypted and decrypted with the X-Salt
 * header value when one is present. Terminal paths record end details, call closeSocket to report
 * metrics and close the socket, and post the outcome to the main looper, where the wrapping
 * callback forwards it to the listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bytedance.sdk.ai_common.idl.model.CozeASRData;
import com.bytedance.sdk.ai_common.idl.model.CozeASRRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeASRResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeAsrPayload;
import com.bytedance.sdk.commonsdk.api.utils.JSON;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.tts.TtsEndStatus;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.websocket.CallbackHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.websocket.RetryingCall;
import okio.ByteString;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.alralin.sdk.ai_common.api.AISdkManager;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.utils.EventReporter;
import com.alralin.sdk.ai_common.utils.JsonUtils;
import com.alralin.sdk.ai_common.utils.Logger2;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class BotAsrConnection {

    private static final String TAG = "BotASRConnection";

    /**
     * Wraps the caller's listener. The first non-null result also reports a first-result event,
     * guarded by canRetry, which is cleared afterwards. Each onOthers also reports that the
     * request id was received.
     */
    AsrCallback callback = new AsrCallback() {
        @Override
        public void onResult(final AsrResult result) {
            if (canRetry && result != null) {
                EventReporter.onFirstResult(com.alralin.sdk.ai_common.core.CoreConfig.getBotAsrUrl());
                canRetry = false;
            }
            listener.onResult(result);
        }

        @Override
        public void onError(AIError error) {
            listener.onError(error);
        }

        @Override
        public void onOthers(AIOthers others) {
            listener.onOthers(others);
            EventReporter.onRequestIdReceived(com.alralin.sdk.ai_common.core.CoreConfig.getBotAsrUrl());
        }

        @Override
        public void onStatus(TtsEndStatus status) {
            listener.onStatus(status);
        }
    };

    private volatile WebSocket webSocket = null;
    private volatile boolean acceptingInput = true; // 为 false 则不再接受新音频输入
    private boolean endAfterError = false; // 为 true 时错误通过 onStatus 回调，否则走 onError
    private volatile boolean isClosed = false; //无论因为什么原因导致的end，都会设置isClosed为true
    /**
     * Holds NO_CONNECTION until the first chunk, then WAIT_CONNECTION, then the last server code
     * among -101, -3 and -2. It is never set back to NO_CONNECTION, so later chunks only queue and
     * do not reconnect.
     */
    private volatile int connectState = NO_CONNECTION;

    /**
     * Latest Coze event type received. flushQueue sends audio only while this equals
     * transcriptions.updated or transcriptions.message.update.
     */
    private volatile String eventName = "";

    public static final int NO_CONNECTION = 0;
    public static final int WAIT_CONNECTION = 1;

    /**
     * Reported as ws_result. It stays 2 unless the server sends event -2 (which makes it 1) or -3
     * (which makes it 3).
     */
    private int wsResultCode = 2;
    /**
     * Unbounded hand-off between the caller's thread and the socket thread. Chunks wait here until
     * the handshake lets flushQueue send them.
     */
    private final LinkedBlockingQueue<AudioChunk> pendingQueue = new LinkedBlockingQueue<>();
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private String logId = ""; // X-Tt-Logid
    /**
     * Read from the X-Salt response header. When it is non-empty, encodeEvent encrypts outgoing
     * frames and onMessage decrypts incoming ones with it.
     */
    private String salt = null;

    private long startTime = 0;
    private long connectCost = 0;
    private final AtomicInteger sentCount = new AtomicInteger();
    /**
     * Reported as end_status. Each closing path sets its own value: 1 after completion, 9 after a
     * clear, 8 on a Coze error, 6 on event -99, 5 on socket failure and 3 from forwardFailure.
     */
    private int endStatus = 2;
    private String errMsg = "";
    /**
     * Once-flag for the first-result event only; it becomes false after the first non-null result
     * is forwarded.
     */
    private boolean canRetry = true;

    private RetryingCall connector;

    SpeechRequest audioSource;
    AsrCallback listener;

    public BotAsrConnection(SpeechRequest request, AsrCallback sink) {
        this.audioSource = request;
        this.listener = sink;
    }

    /**
     * Queues a chunk and, for the first one, records startTime and starts connecting. Chunks go
     * out immediately only if the handshake has already reached transcriptions.updated; otherwise
     * they wait until the listener calls flushQueue.
     */
    public void sendAudio(AudioChunk chunk) {
        if (chunk == null || !acceptingInput) return;
        pendingQueue.offer(chunk);
        if (connectState == NO_CONNECTION) {
            connectState = WAIT_CONNECTION;
            startTime = System.currentTimeMillis();
            connect();
        }
        if (!chunk.last) {
            acceptingInput = false;
        }

        // Counts chunks accepted here, reported as msg_send_cnt, whether or not they have been
        // sent yet.
        sentCount.addAndGet(1);
        flushQueue();
    }

    /**
     * Drains pendingQueue in FIFO order, sending each chunk as a base64 input_audio_buffer.append
     * event. Depending on its flags, a chunk may then add input_audio_buffer.clear (cancel set) or
     * input_audio_buffer.complete. Chunks polled while closed or while there is no socket are
     * removed without being sent.
     */
    public void flushQueue() {
        if ((eventName.equals("transcriptions.updated")) || eventName.equals("transcriptions.message.update")) {
            while (!pendingQueue.isEmpty()) {
                AudioChunk chunk = pendingQueue.poll();
                if (chunk != null) {
                    // Local copy so that closeSocket nulling the field on another thread cannot
                    // change the socket between the null check and the sends.
                    WebSocket ws = webSocket;
                    if (!isClosed && ws != null) {
                        String base64 = Base64.encodeToString(chunk.data, Base64.DEFAULT);
                        ws.send(buildAudioAppendRequest(base64));
                        if (!chunk.last) {
                            if (chunk.cancel) {
                                ws.send(buildClearRequest());
                            } else {
                                ws.send(buildCompleteRequest());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the endpoint URL from CoreConfig plus the SDK's WebSocket common params as query
     * parameters, skipping empty keys. It then starts a RetryingCall with this connection's
     * listener and the request's retry config. The socket reaches onOpen asynchronously.
     */
    private void connect() {
        final String wsUrl = com.alralin.sdk.ai_common.core.CoreConfig.getBotAsrUrl();
        EventReporter.onRequestStart(wsUrl);
        Map<String, String> urlParams = AISdkManager.getInstance().getNetConfig().getWSCommonParams();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(wsUrl).newBuilder();
        for (String key : urlParams.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                urlBuilder.addQueryParameter(key, urlParams.get(key));
            }
        }
        final Request request = new Request.Builder()
                .get()
                .url(urlBuilder.build()).build();
        // Kept so that logRequestEnd can report its retry count; closeSocket clears it.
        connector = new RetryingCall(request, createWsListener(), audioSource.getRetryConfig());
        connector.start();
    }

    /**
     * Socket callbacks update the connection's shared state and post their outcomes to
     * mainHandler, so AsrCallback methods run on the main looper thread.
     */
    class BotAsrSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket wSocket, Response response) {
            super.onOpen(wSocket, response);
            // Stores the socket for flushQueue and closeSocket. Salt is read before the first
            // send, so event -1 with the common params is already encrypted when a salt exists.
            webSocket = wSocket;
            logId = response.header("X-Tt-Logid", "");
            salt = response.header("X-Salt");
            // Time from the first chunk to an open socket, reported as ws_conn_cost.
            connectCost = System.currentTimeMillis() - startTime;
            webSocket.send(encodeEvent(-1,
                    buildCommonParams().toString(), null));
            Logger2.debug(TAG, "BotASRConnection onOpen: logId = " + logId);
        }

        @Override
        public void onMessage(final WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Frames that arrive after closeSocket are dropped, so no callbacks follow a terminal
            // outcome.
            if (isClosed) {
                return;
            }

            // Decrypted with salt when present. A frame that does not parse as a JSON object ends
            // the session through forwardFailure.
            String text = encryptPayload(bytes.utf8(), salt);
            JSONObject jsonObject = JSON.build(text);
            if (jsonObject == null) {
                forwardFailure("json parse error");
                return;
            }
            int event = jsonObject.optInt("event");
            String payload = jsonObject.optString("payload");

            Logger2.debug(TAG, "BotASRConnection receive event code = " + event);
            // Top-level codes: -101 carries a Coze payload, -99 carries a server message, -3
            // rejects the params, and -2 is answered by sending the common params again as event
            // 1. Other codes are only logged.
            switch (event) {
                case -101: {
                    connectState = event;
                    CozeASRResponse response = JsonUtils.fromJson(payload, CozeASRResponse.class);
                    if (response == null || response.data == null) {
                        forwardFailure("coze response is null");
                        return;
                    }

                    CozeAsrPayload data = response.data;
                    Logger2.debug(TAG, "BotASRConnection receive coze event type = " + data.eventType);
                    switch (data.eventType) {
                        // First handshake step: the reply is transcriptions.update, carrying
                        // audioSource.getAudio() as its input audio.
                        case "transcriptions.created": {
                            eventName = data.eventType;
                            BotAsrConnection.this.webSocket.send(buildUpdateRequest());
                            break;
                        }
                        // Audio may flow from here on. The request id (logId) is posted to
                        // onOthers, failures switch to status callbacks, and audio queued during
                        // the handshake is flushed.
                        case "transcriptions.updated": {
                            eventName = data.eventType;
                            mainHandler.post(this::sendOthers);
                            endAfterError = true;
                            flushQueue();
                            break;
                        }
                        // Text is posted as a ResultDispatchTask of kind 0. That task calls
                        // onResultPayload, which relies on the data.data check just above.
                        case "transcriptions.message.update": {
                            eventName = data.eventType;
                            if (data.data == null) {
                                forwardFailure("coze rsp data is null");
                                return;
                            }
                            Logger2.debug(TAG, "BotASRConnection receive coze rsp data content = " + data.data.content);
                            mainHandler.post(new ResultDispatchTask(this, data, 0));
                            break;
                        }
                        // Posts status 10000 and then AsrResult(false, ""), which run in that
                        // order on the main looper, then closes.
                        case "transcriptions.message.completed": {
                            endStatus = 1;
                            eventName = data.eventType;
                            mainHandler.post(this::onCompleteEvent);
                            mainHandler.post(this::notifyNoResult);
                            closeSocket();
                            break;
                        }
                        // Same callbacks as completion, but endStatus becomes 9.
                        case "input_audio_buffer.cleared": {
                            endStatus = 9;
                            eventName = data.eventType;
                            mainHandler.post(this::onStopEvent);
                            mainHandler.post(this::notifyEmptyResult);
                            closeSocket();
                            break;
                        }
                        // Ignored; the socket stays open.
                        case "input_audio_buffer.completed": {
                            break;
                        }
                        // With inner data present, errMsg uses the top-level ret and msg; for
                        // example, ret 401 and msg "denied" give "code = 401,msg = denied". The
                        // error is reported as status 10005 after transcriptions.updated, or as
                        // AIError 9999 before it.
                        case "error": {
                            endStatus = 8;
                            errMsg = (data.data != null) ? "code = " + response.ret + ",msg = " + response.msg : "coze rsp data is null";
                            if (endAfterError) {
                                mainHandler.post(this::onServerError);
                            } else {
                                mainHandler.post(this::onErrorReset);
                            }
                            closeSocket();
                            break;
                        }
                        // An unrecognized type ends the session through forwardFailure.
                        default: {
                            forwardFailure("unknown event type = " + data.eventType);
                            return;
                        }
                    }
                    break;
                }
                // The message comes from the payload's msg field. It is reported as status 10001
                // after transcriptions.updated, otherwise as AIError 9999.
                case -99: {
                    endStatus = 6;
                    JSONObject payloadJson = JSON.build(payload);
                    if (payloadJson == null) {
                        forwardFailure("data is null");
                        return;
                    }
                    errMsg = payloadJson.optString("msg", "");
                    if (endAfterError) {
                        mainHandler.post(this::onWithMessage);
                    } else {
                        mainHandler.post(this::onUnknownError);
                    }
                    closeSocket();
                    break;
                }
                // The server rejected the params: the listener gets AIError -6 and the socket
                // closes.
                case -3: {
                    connectState = event;
                    wsResultCode = 3;
                    mainHandler.post(this::onParamsError);
                    closeSocket();
                    break;
                }
                case -2: {
                    connectState = event;
                    wsResultCode = 1;
                    BotAsrConnection.this.webSocket.send(encodeEvent(1, buildCommonParams().toString(), null));
                    break;
                }
                default:
                    Log.i(TAG, "unknown event code = " + event);
            }
        }

        /**
         * Transport failure. It is ignored once closed; otherwise it records endStatus 5 and the
         * throwable text, then closes. After transcriptions.updated it reports status 10001;
         * before that it reports AIError -4, whose message ends with ",end status code = 5".
         */
        @Override
        public void onFailure(final WebSocket webSocket, Throwable throwable, Response response) {
            super.onFailure(webSocket, throwable, response);
            Logger2.error(TAG, "on Failure, isEnd = " + isClosed + " throwable =  " + throwable.toString() +
                    " ,response = " + (response != null ? response.toString() : null));
            if (isClosed) {
                return;
            }
            endStatus = 5;
            errMsg = throwable.toString();
            closeSocket();
            if (endAfterError) {
                mainHandler.post(this::onStartEvent);
            } else {
                AIError error = AIError.build(-4,
                        AIError.msg(-4) + ",end status code = " + endStatus);
                mainHandler.post(new ResultDispatchTask(this, error, 1));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
        }


        /**
         * Static wrappers that each call one listener method. dispatchBizError and
         * dispatchServerError both call onServerError, and dispatchUnknownErrorAlt calls
         * onErrorReset.
         */
        static void dispatchParamsError(BotAsrSocketListener l) { l.onParamsError(); }
        static void dispatchUnknownError(BotAsrSocketListener l) { l.onUnknownError(); }
        static void dispatchWithMessage(BotAsrSocketListener l) { l.onWithMessage(); }
        static void dispatchUnknownErrorAlt(BotAsrSocketListener l) { l.onErrorReset(); }
        static void dispatchStart(BotAsrSocketListener l) { l.onStartEvent(); }
        static void dispatchNoResult(BotAsrSocketListener l) { l.notifyNoResult(); }
        static void dispatchStop(BotAsrSocketListener l) { l.onStopEvent(); }
        static void dispatchNotifyEmpty(BotAsrSocketListener l) { l.notifyEmptyResult(); }
        static void dispatchBizError(BotAsrSocketListener l) { l.onServerError(); }
        static void dispatchServerError(BotAsrSocketListener l) { l.onServerError(); }
        static void dispatchComplete(BotAsrSocketListener l) { l.onCompleteEvent(); }

        /**
         * Reads data.data.content directly; the -101 branch checks data.data before posting this.
         */
        void onResultPayload(CozeAsrPayload data) {
            callback.onResult(new AsrResult(true, data.data.content));
        }

        /**
         * TtsEndStatus codes used here: 10000 for completion and stop, 10001 for onStartEvent and
         * onWithMessage, and 10005 for onServerError.
         */
        private void onCompleteEvent() {
            callback.onStatus(new TtsEndStatus(10000));
        }

        private void onStartEvent() {
            callback.onStatus(new TtsEndStatus(10001));
        }

        private void onStopEvent() {
            callback.onStatus(new TtsEndStatus(10000));
        }

        /**
         * onErrorReset and onUnknownError both give AIError 9999 carrying the current errMsg.
         */
        private void onErrorReset() {
            callback.onError(AIError.build(
                    9999, errMsg));
        }

        /**
         * notifyNoResult and notifyEmptyResult both deliver AsrResult(false, "").
         */
        private void notifyNoResult() {
            callback.onResult(new AsrResult(false, ""));
        }

        private void notifyEmptyResult() {
            callback.onResult(new AsrResult(false, ""));
        }

        void onError(AIError error) {
            callback.onError(error);
        }

        private void sendOthers() {
            callback.onOthers(new AIOthers().setRequestId(logId));
        }

        private void onParamsError() {
            callback.onError(AIError.build(
                    -6, "web socket params error"));
        }

        private void onServerError() {
            callback.onStatus(new TtsEndStatus(
                    10005, errMsg));
        }

        private void onWithMessage() {
            callback.onStatus(new TtsEndStatus(10001, errMsg));
        }

        private void onUnknownError() {
            callback.onError(AIError.build(
                    9999, errMsg));
        }

    }

    /**
     * Ends the session. logRequestEnd runs first because it reads the connector's retry count, and
     * connector is nulled below. Setting isClosed and acceptingInput stops later frames and audio.
     * 1000 is the WebSocket normal-closure code.
     */
    private void closeSocket() {
        logRequestEnd();
        this.isClosed = true;
        acceptingInput = false;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        connector = null;
    }

    /**
     * Builds and reports one sdk_ws_request_end event. end_cost is measured from the first chunk:
     * a startTime of 1000 and a current time of 4500 give 3500 ms. A JSONException from put is
     * swallowed, so a partial object is still reported.
     */
    private void logRequestEnd() {
        JSONObject eventInfo = new JSONObject();
        try {
            eventInfo.put("event_name", "sdk_ws_request_end");
            eventInfo.put("relativePath", com.alralin.sdk.ai_common.core.CoreConfig.getBotAsrUrl());
            eventInfo.put("ws_conn_cost", connectCost);
            eventInfo.put("end_cost", System.currentTimeMillis() - startTime);
            eventInfo.put("msg_send_cnt", sentCount.get());
            eventInfo.put("ws_result", wsResultCode);
            eventInfo.put("end_status", endStatus);
            eventInfo.put("err_msg", errMsg);
            eventInfo.put("retry_cnt", connector != null ? connector.getRetryCount() : 0);
        } catch (JSONException ignore) {

        }
        Logger2.debug(TAG, "onWSRequestEnd : " + eventInfo);
        EventReporter.report(eventInfo);
    }

    /**
     * Wraps a payload as {"event": code, "payload": text}, with a null payload becoming "". Any
     * header keys are merged at the top level, and the JSON string is encrypted with salt when one
     * is set. Coze requests use event -100.
     */
    private String encodeEvent(int eventCode, String payload, JSONObject headers) {
        JSONObject data = new JSONObject();
        try {
            data.put("event", eventCode);
            if (payload != null) {
                data.put("payload", payload);
            } else {
                data.put("payload", "");
            }
            if (headers != null) {
                Iterator<String> keys = headers.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    data.put(key, headers.get(key));
                }
            }
        } catch (JSONException ignore) {
        }
        Logger2.debug(TAG, "BotASRConnection send event code = " + eventCode);
        return signPayload(data.toString(), salt);
    }

    /**
     * Encrypts with key when it is non-empty; otherwise the text passes through unchanged, as it
     * does before onOpen sets salt.
     */
    private String signPayload(String text, String key) {
        return !TextUtils.isEmpty(key) ? com.alralin.sdk.ai_common.utils.CryptoUtils.encrypt(text, key) : text;
    }

    /**
     * Decrypts with key when it is non-empty, using the same pass-through rule as signPayload.
     */
    private String encryptPayload(String text, String key) {
        return !TextUtils.isEmpty(key) ? com.alralin.sdk.ai_common.utils.CryptoUtils.decrypt(text, key) : text;
    }

    private String newRequestId() {
        return UUID.randomUUID().toString();
    }

    /**
     * The request builders all send Coze requests as event -100, each with a fresh UUID id. Append
     * carries the audio as data.delta.
     */
    private String buildAudioAppendRequest(String base64Audio) {
        CozeASRRequest request = new CozeASRRequest();
        request.id = newRequestId();
        request.eventType = "input_audio_buffer.append";
        request.data = new CozeASRData();
        request.data.delta = base64Audio;
        return encodeEvent(-100, JsonUtils.toJson(request), null);
    }

    private String buildUpdateRequest() {
        CozeASRRequest request = new CozeASRRequest();
        request.id = newRequestId();
        request.eventType = "transcriptions.update";
        request.data = new CozeASRData();
        request.data.inputAudio = audioSource.getAudio();
        return encodeEvent(-100, JsonUtils.toJson(request), null);
    }

    private String buildClearRequest() {
        CozeASRRequest request = new CozeASRRequest();
        request.id = newRequestId();
        request.eventType = "input_audio_buffer.clear";
        return encodeEvent(-100, JsonUtils.toJson(request), null);
    }

    private String buildCompleteRequest() {
        CozeASRRequest request = new CozeASRRequest();
        request.id = newRequestId();
        request.eventType = "input_audio_buffer.complete";
        return encodeEvent(-100, JsonUtils.toJson(request), null);
    }

    /**
     * Copies the SDK's common params into a JSON object, skipping empty keys. It is sent as event
     * -1 on open and as event 1 on a -2 reply.
     */
    private JSONObject buildCommonParams() {
        Map<String, String> commonParams =
                AISdkManager.getInstance().getNetConfig().getCommonParams();
        JSONObject command = new JSONObject();
        try {
            for (String key : commonParams.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    command.put(key, commonParams.get(key));
                }
            }
        } catch (JSONException ignore) {
        }
        return command;
    }

    /**
     * Reached through ErrorDispatchTask with a non-zero kind; reports AIError -2 with the reason.
     */
    void reportConnectError(String error) {
        callback.onError(AIError.build(-2, error));
    }

    /**
     * Protocol-level failure: records endStatus 3 and the reason, then closes. It posts status
     * 10003 after transcriptions.updated, or AIError -2 before it.
     */
    private void forwardFailure(String reason) {
        endStatus = 3;
        errMsg = reason;
        closeSocket();
        if (endAfterError) {
            mainHandler.post(new ErrorDispatchTask(this, errMsg, 0));
        } else {
            mainHandler.post(new ErrorDispatchTask(this, errMsg, 1));
        }
    }

    void notifyEventError(String error) {
        callback.onStatus(
                new TtsEndStatus(10003, error));
    }

    /**
     * The socket listener is wrapped in a CallbackHolder for RetryingCall, and each connect
     * creates a new BotAsrSocketListener.
     */
    private CallbackHolder createWsListener() {
        CallbackHolder cb = new CallbackHolder();
        cb.setListener(new BotAsrSocketListener());
        return cb;
    }
}
