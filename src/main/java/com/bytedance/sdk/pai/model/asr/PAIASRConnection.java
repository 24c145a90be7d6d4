/*
 * Streams recorded audio to the ASR WebSocket service and reports results through IPAIAsrListener.
 * The first sendASRMessage opens the socket through RetryableCall; audio waits in a queue until
 * the server's event 50, after which an executor task drains it, wrapping each chunk as an
 * encrypted event 200. PAIASRConnection$2 handles the server side and uses the static accessors
 * here to read and change the volatile state fields, while listener calls are posted to the
 * main-thread Handler. closeConnection sends a summary report, stops the sender and closes the
 * socket; once closed, new audio is refused and incoming frames are ignored.
 */
package com.bytedance.sdk.pai.model.asr;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.djx.utils.thread.TTExecutor;
import com.bytedance.sdk.djx.utils.thread.TTRunnable;
import com.bytedance.sdk.pai.interfaces.IPAIAsrConnection;
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.RetryConfig;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.proguard.params.CommonParams;
import com.bytedance.sdk.pai.proguard.report.EventReporter;
import com.bytedance.sdk.pai.proguard.socket.AppInfo2;
import com.bytedance.sdk.pai.proguard.socket.RetryableCall;
import com.bytedance.sdk.pai.proguard.socket.WebSocketSession;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.KeyUtils;
import com.bytedance.sdk.pai.utils.Logger2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class PAIASRConnection implements IPAIAsrConnection {

    // provides a webSocket instance
    private RetryableCall webSocketCall;
    // manage WebSocket
    private volatile WebSocket webSocket = null;
    /**
     * Values used: 0 before any audio, 1 while connecting or after a reset, 150 once the server
     * sends event 50, or the raw server code -3 or 51 when those arrive.
     */
    private volatile int connectionState = 0; // connection state
    private volatile boolean closed = false;
    /**
     * Turned off once a message with isFinal false is queued and by closeConnection; it is never
     * turned back on, so one connection carries one stream.
     */
    private volatile boolean canSend = true;
    private RetryConfig retryConfig;

    // Call listener callback function on the main thread
    Handler mainHandler = new Handler(Looper.getMainLooper());

    // data for Event Reporting
    private long startTime = 0;
    /**
     * Counts messages accepted into the queue rather than frames written to the socket, and is
     * reported as msg_send_cnt.
     */
    private final AtomicInteger sentMessageCount = new AtomicInteger();
    private String logId = "";

    private String salt = null; // for encode/decode message

    private long wsConnectCost = 0; // time cost to connect web socket
    /**
     * Values set in this code: wsResult 1 after event 50 and 3 after -3; endStatus 1 on a result
     * with negative sequence, 3 in notifyFinish, 6 after -99 and 7 after -98. resetConnection
     * restores both to 2.
     */
    private int wsResult = 2; // connection capability result
    private int endStatus = 2; // connection exit status

    PAIUnlockModel unlockModel;
    PAIASRConfig config;
    IPAIAsrListener listener;

    /**
     * Unbounded, so audio keeps collecting here while the socket connects or reconnects.
     */
    private final LinkedBlockingQueue<PAIASRMessage> messageQueue = new LinkedBlockingQueue<PAIASRMessage>();

    // The executor thread currently draining messageQueue, guarded by senderLock.
    private final Object senderLock = new Object();
    private Thread senderThread = null;
    // A message taken from the queue that did not go out; the next sender starts with it.
    private volatile PAIASRMessage pendingMessage = null;

    public PAIASRConnection(PAIUnlockModel unlockModel, PAIASRConfig config, IPAIAsrListener listener) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.listener = listener;
        // Read once here and handed to RetryableCall when the connection starts.
        this.retryConfig = this.config.getRetryConfig();
    }

    // accessors used by the socket listener and the posted runnables
    public static int setConnectionState(PAIASRConnection connection, int state) {
        connection.connectionState = state;
        return state;
    }

    public static int setWsResult(PAIASRConnection connection, int result) {
        connection.wsResult = result;
        return result;
    }

    public static int setEndStatus(PAIASRConnection connection, int status) {
        connection.endStatus = status;
        return status;
    }

    public static long getStartTime(PAIASRConnection connection) {
        return connection.startTime;
    }

    public static JSONObject getExtraParams(PAIASRConnection connection) {
        return connection.buildExtraParams();
    }

    public static String getLogId(PAIASRConnection connection) {
        return connection.logId;
    }

    public static String getSalt(PAIASRConnection connection) {
        return connection.salt;
    }

    public static JSONObject getConfigJson(PAIASRConnection connection) {
        return connection.buildConfigJson();
    }

    public static void finishConnection(PAIASRConnection connection) {
        connection.closeConnection();
    }

    public static void triggerSendMessages(PAIASRConnection connection) {
        connection.sendQueuedMessages();
    }

    public static void triggerNotifyFinish(PAIASRConnection connection) {
        connection.notifyFinish();
    }

    public static int getConnectionState(PAIASRConnection connection) {
        return connection.connectionState;
    }

    public static RetryableCall getWebSocketCall(PAIASRConnection connection) {
        return connection.webSocketCall;
    }

    public static void triggerReset(PAIASRConnection connection) {
        connection.resetConnection();
    }

    public static WebSocketListener getSocketListener(PAIASRConnection connection) {
        return connection.buildSocketListener();
    }

    public static void triggerEndOfStream(PAIASRConnection connection) {
        connection.notifyEndOfStream();
    }

    public static void triggerNetworkError(PAIASRConnection connection) {
        connection.notifyNetworkError();
    }

    public static long setWsConnectCost(PAIASRConnection connection, long cost) {
        connection.wsConnectCost = cost;
        return cost;
    }

    public static String setSalt(PAIASRConnection connection, String salt) {
        connection.salt = salt;
        return salt;
    }

    public static WebSocket getWebSocket(PAIASRConnection connection) {
        return connection.webSocket;
    }

    public static WebSocket setWebSocket(PAIASRConnection connection, WebSocket webSocket) {
        connection.webSocket = webSocket;
        return webSocket;
    }

    public static boolean isClosed(PAIASRConnection connection) {
        return connection.closed;
    }

    public static PAIAsrResponse parseResponse(PAIASRConnection connection, String asrResponseJson) {
        return connection.parseAsrResponse(asrResponseJson);
    }

    public static String buildEventRequest(PAIASRConnection connection, int event, JSONObject payload) {
        return connection.buildEventRequest(event, payload);
    }

    public static String buildAudioEvent(PAIASRConnection connection, PAIASRMessage message) {
        return connection.buildAudioEvent(message);
    }

    public static String setLogId(PAIASRConnection connection, String logId) {
        connection.logId = logId;
        return logId;
    }

    public static String saltPayload(PAIASRConnection connection, String data, String salt) {
        return connection.saltPayload(data, salt);
    }

    public static LinkedBlockingQueue getMessageQueue(PAIASRConnection connection) {
        return connection.messageQueue;
    }

    // Cache voice data in a queue, track the actual count sent
    @Override
    public void sendASRMessage(PAIASRMessage message, Boolean isFinal) {
        // Null messages and anything after the last chunk or after close are dropped without
        // notice; a null isFinal is dropped too, before the message is changed.
        if (message == null || !canSend) {
            return;
        }

        if(isFinal == null) {
            return;
        }

        // isFinal true means more chunks follow: buildAudioEvent sends it with event_flag 0 and
        // the sender keeps looping, while false marks the last chunk, sent with event_flag 1, and
        // stops further input below.
        message.isFinal = isFinal;

        try {
            // If interrupted here the message is not queued, yet it is still counted below.
            messageQueue.put(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Only the first accepted message opens the socket; state 1 keeps later calls from opening
        // another, and startTime taken here is the base for ws_conn_cost and end_cost.
        if (connectionState == 0) {
            connectionState = 1;
            startTime = System.currentTimeMillis();
            startConnection();
        }

        if (!isFinal) {
            canSend = false;
        }

        sentMessageCount.addAndGet(1);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Builds a GET request to the ASR path with the common query parameters appended, reports the
     * request start, and lets RetryableCall open the socket with a fresh session listener.
     */
    private void startConnection() {

        // 常见参数
        String startPath = AppInfo2.getAsrPath();
        Map<String, String> asrCommParams = CommonParams.getQueryParams();

        // 补充url中query参数
        HttpUrl.Builder builder = HttpUrl.parse(startPath).newBuilder();
        for (String key : asrCommParams.keySet()) {
            // Blank keys are skipped.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            builder.addQueryParameter(key, asrCommParams.get(key));
        }

        EventReporter.onRequestStart(startPath, null);

        // build okhttp WebSocket request object
        Request request = new Request.Builder()
                .get()
                .url(builder.build())
                .build();

        // Build a web socket request instance object
        webSocketCall = new RetryableCall(request, buildSocketListener(), retryConfig);
        webSocketCall.start();
    }

    /**
     * Each call makes a new WebSocketSession with its own PAIASRConnection$2, so a retry gets a
     * session that can be disabled apart from the old one.
     */
    private WebSocketListener buildSocketListener() {
        WebSocketSession session = new WebSocketSession();
        session.setListener(new PAIASRConnection$2(this, session));
        return session;
    }

    /**
     * With a null or empty salt the frame text is returned unchanged.
     */
    private String saltPayload(String data, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            data = KeyUtils.decryptWithSalt(data, salt);
        }
        return data;
    }

    /**
     * Runs on the shared executor each time event 50 arrives. A newer run interrupts any older
     * sender and takes its place, so the older one stops at its next blocking take.
     */
    private void sendQueuedMessages() {
        // send the voice data cached during the connection process
        TTExecutor.get().executeDefaultTask(new TTRunnable() {
            @Override
            public void run() {
                synchronized (senderLock) {
                    if (senderThread != null) {
                        senderThread.interrupt();
                    }
                    senderThread = Thread.currentThread();
                }
                try {
                    // acquires a single message
                    PAIASRMessage message = pendingMessage;
                    pendingMessage = null;
                    if (message == null) {
                        message = messageQueue.take();
                    }
                    // Chunks with isFinal true are sent in turn, blocking on take between them;
                    // the loop ends on the last chunk, on close, or when a send fails, in which
                    // case that chunk waits in pendingMessage.
                    while (message != null && message.isFinal && !closed) {
                        // send message
                        if (!sendOrKeep(message)) {
                            return;
                        }
                        // take message again
                        message = messageQueue.take();
                    }
                    // The last chunk is sent once and this task then ends.
                    if (message != null && !closed) {
                        // send message
                        sendOrKeep(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    synchronized (senderLock) {
                        // Only clear the slot if a newer sender has not already replaced this
                        // thread.
                        if (senderThread == Thread.currentThread()) {
                            senderThread = null;
                        }
                        // Clears this thread's interrupt flag before the executor reuses it, since
                        // a newer run may have interrupted it after the try finished.
                        Thread.interrupted();
                    }
                }
            }
        });
    }

    /**
     * Reads the volatile socket once so a concurrent close cannot null it between the check and
     * the send; with no socket, or when OkHttp refuses the frame, the message is kept in
     * pendingMessage and false stops the loop.
     */
    private boolean sendOrKeep(PAIASRMessage message) {
        WebSocket socket = webSocket;
        if (socket == null || !socket.send(buildAudioEvent(message))) {
            pendingMessage = message;
            return false;
        }
        return true;
    }

    /**
     * Only interrupts; the sender thread clears senderThread itself in its finally block.
     */
    private void stopSender() {
        synchronized (senderLock) {
            if (senderThread != null) {
                senderThread.interrupt();
            }
        }
    }

    // Output audio binary streaming event
    private String buildAudioEvent(PAIASRMessage message) {
        JSONObject object = new JSONObject();
        try {
            // Event 200 carries one audio chunk; its payload is a JSON string, not a nested
            // object, holding the Base64 audio.
            object.put("event", 200);
            if (message.isFinal) {
                object.put("event_flag", 0);
            } else {
                object.put("event_flag", 1);
            }

            JSONObject payLoad = new JSONObject();
            String binaryDataBase64 = android.util.Base64.encodeToString(message.data, Base64.DEFAULT);
            payLoad.put("binary_data_base64", binaryDataBase64);
            object.put("payload", payLoad.toString());
        } catch (JSONException e) {
            // ignore
        }
        // encode the event with the salt
        String eventString = object.toString();
        // Encrypted only when the server sent a salt in onOpen.
        return encryptWithSalt(eventString, salt);
    }

    // Common event
    private String buildEventRequest(int event, JSONObject payload) {
        JSONObject object = new JSONObject();
        try {
            object.put("event", event);
            // A null payload leaves the key out; otherwise the payload is embedded as a string,
            // like the audio events.
            if (payload != null) {
                object.put("payload", payload.toString());
            }
        } catch (JSONException e) {
            // ignore
        }
        Logger2.debug("PAIASRConnection", "PAIASRConnection send event code = " + event);
        // encode the event with the salt
        String eventString = object.toString();
        return encryptWithSalt(eventString, salt);
    }

    /**
     * Counterpart of saltPayload for outgoing text: a null or empty salt returns the message
     * unchanged.
     */
    private String encryptWithSalt(String message, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            message = KeyUtils.encryptWithSalt(message, salt);
        }
        return message;
    }

    // asrResponse parses ASR data, and json.payload.data exists then parses, otherwise the caller treats it as a completed event
    private PAIAsrResponse parseAsrResponse(String asrResponseJson) {
        PAIAsrResponse asrResponse = null;
        try {
            JSONObject response = JSON.build(asrResponseJson);
            if (response != null) {
                String payLoadString = response.optString("payload");
                JSONObject payloadObject = JSON.build(payLoadString);
                // A missing payload gives empty data, which Gson turns into null; malformed data
                // throws JsonSyntaxException, caught below, so it also gives null, which callers
                // treat as the end.
                String dataString = payloadObject != null ? payloadObject.optString("data") : "";
                asrResponse = new Gson().fromJson(dataString, PAIAsrResponse.class);
            }
        } catch (JsonSyntaxException e) {
            // ignore
        }
        return asrResponse;
    }

    // build other entry parameters, with unlock information here
    private JSONObject buildExtraParams() {
        Map<String, String> commonParams = CommonParams.getExtraParams();

        JSONObject extraParams = new JSONObject();
        try {
            for (String key : commonParams.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                extraParams.put(key, commonParams.get(key));
            }
            // Unlock fields are added only when non-empty, taken from the unlock model passed to
            // the constructor.
            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                extraParams.put("unlock_type", unlockModel.getUnlockType());
            }
            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                extraParams.put("order_id", unlockModel.getMediaConsumeId());
            }
        } catch (JSONException e) {
            //ignore
        }
        return extraParams;
    }

    private JSONObject buildConfigJson() {
        // The config is serialized by Gson and reparsed into org.json; if reparsing fails an empty
        // object is sent.
        String jsonString = new Gson().toJson(config);
        JSONObject object = new JSONObject();
        try {
            object = new JSONObject(jsonString);
        } catch (JSONException e) {
            // ignore
        }
        return object;
    }

    // network error
    private void notifyNetworkError() {
        listener.onError(PAIError.build(-2, PAIError.msg(-2)));
    }

    // stream data reached its end
    private void notifyEndOfStream() {
        listener.onEnd(new WSEndStatus(10003));
    }

    /**
     * Closes first, then posts the listener notice; state 150 means the server had accepted the
     * session with event 50, so the end counts as end of stream, anything else as a network error.
     */
    private void notifyFinish() {
        // Set before closeConnection because that sends the end report with the current endStatus.
        endStatus = 3;
        closeConnection();
        // 通知结束
        if (connectionState == 150) {
            // Normal end
            mainHandler.post(new ConnectionEventRunnable(this, ConnectionEventRunnable.ON_STREAM_END));
        } else {
            mainHandler.post(new ConnectionEventRunnable(this, ConnectionEventRunnable.ON_NETWORK_ERROR));
        }
    }

    private void closeConnection() {
        // The report runs before the fields are cleared, so retry_cnt still reads the live call;
        // once webSocketCall is null it would report 0.
        reportRequestEnd();

        closed = true;
        canSend = false;
        stopSender();
        if (webSocket != null) {
            // Close code 1000 is a normal closure.
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        // Dropping the call makes every later retry check in onMessage fail.
        webSocketCall = null;
    }

    private void reportRequestEnd() {
        JSONObject data = new JSONObject();
        try {
            data.put("event_name", "csj_ai_sdk_ws_request_end");
            data.put("relativePath", AppInfo2.getAsrPath());
            data.put("ws_conn_cost", wsConnectCost);
            data.put("end_cost", System.currentTimeMillis() - startTime);
            data.put("msg_send_cnt", sentMessageCount.get());
            data.put("ws_result", wsResult);
            data.put("end_status", endStatus);
            RetryableCall call = webSocketCall;
            data.put("retry_cnt", call != null ? call.getRetryCount() : 0);
        } catch (JSONException e) {
            // ignore
        }

        Logger2.info("PAIASRConnection", "onWSRequestEnd : " + data);

        EventReporter.report(data);
    }

    /**
     * Used before a retry: returns to state 1, so a new event 50 is needed before sending resumes,
     * and clears the metrics for the new attempt while keeping startTime, sentMessageCount and the
     * queued audio.
     */
    private void resetConnection() {
        connectionState = 1;

// reset other state quantity
        wsConnectCost = 0;
        wsResult = 2;
        endStatus = 2;
        // The sender is stopped so it does not write to the socket being closed; any chunk whose
        // send failed stays in pendingMessage for the next run.
        stopSender();

// close
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }
}
