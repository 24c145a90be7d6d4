/*
 * Listens to one OkHttp websocket attempt for a StreamOutputTTSConnection and turns server events
 * into state changes on that connection and callbacks on its main-thread handler. onOpen stores
 * the socket, request id and salt, then sends event -1. The server's -2 reply triggers event 200,
 * which carries the config params and the text, and 352 frames then carry audio until a negative
 * sequence ends the request. Every terminal path records an end status, calls finishRequest, which
 * marks the connection ended so later frames and failures are dropped, and posts a callback
 * runnable; retryable events instead close the socket and hand a fresh session to the retry call.
 * The static notify methods let posted runnables reach the private callbacks that feed the
 * connection's completionsListener.
 */
package com.bytedance.sdk.pai.model.tts;

import android.util.Log;
import android.util.Pair;

import okio.ByteString;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.proguard.socket.WebSocketSession;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.Logger2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class StreamOutputTTSConnection$2 extends WebSocketListener {

    /**
     * Connection whose state this listener reads and writes through its static accessors; every
     * listener built by createSocketListener for retries shares the same connection.
     */
    final StreamOutputTTSConnection  outer;
    /**
     * Session this listener was attached to in createSocketListener; it is disabled before a retry
     * replaces it.
     */
    final WebSocketSession  session;

    public StreamOutputTTSConnection$2(StreamOutputTTSConnection  connection, WebSocketSession  session) {
        super();
        this.outer = connection;
        this.session = session;
    }

    // 以下静态方法由主线程回调分发使用
    public static void notifyEndSocketFailureOf(StreamOutputTTSConnection$2 listener) {
        listener.notifyEndSocketFailure();
    }

    public static void notifyParseErrorOf(StreamOutputTTSConnection$2 listener) {
        listener.notifyParseError();
    }

    public static void notifyParamsErrorOf(StreamOutputTTSConnection$2 listener) {
        listener.notifyParamsError();
    }

    public static void notifyStartOf(StreamOutputTTSConnection$2 listener) {
        listener.notifyStart();
    }

    public static void notifyMessageOf(StreamOutputTTSConnection$2 listener, Pair pair) {
        listener.notifyMessage(pair);
    }

    public static void notifyEndAbnormalOf(StreamOutputTTSConnection$2 listener) {
        listener.notifyEndAbnormal();
    }

    public static void notifyEndErrorOf(StreamOutputTTSConnection$2 listener) {
        listener.notifyEndError();
    }

    public static void notifyEndFailureOf(StreamOutputTTSConnection$2 listener) {
        listener.notifyEndFailure();
    }

    public static void notifyEndNormalOf(StreamOutputTTSConnection$2 listener) {
        listener.notifyEndNormal();
    }

    /**
     * Only the model from the pair reaches the listener, and the speech event argument is passed
     * as null; the end flag in pair.second has already been acted on in onMessage.
     */
    private void notifyMessage(Pair pair) {
        outer.completionsListener.onMessage(null, (PAITTSSpeechModel) pair.first);
    }

    private void notifyParseError() {
        outer.completionsListener.onError(PAIError.build(-4, PAIError.msg(-4)));
    }

    private void notifyEndSocketFailure() {
        outer.completionsListener.onEnd(new WSEndStatus(10004));
    }

    private void notifyEndFailure() {
        outer.completionsListener.onEnd(new WSEndStatus(10001));
    }

    private void notifyEndNormal() {
        outer.completionsListener.onEnd(new WSEndStatus(10000));
    }

    private void notifyEndAbnormal() {
        outer.completionsListener.onEnd(new WSEndStatus(10003));
    }

    private void notifyParamsError() {
        outer.completionsListener.onError(PAIError.build(-6, "web socket params error"));
    }

    /**
     * The start info carries the request id that onOpen read from the X-Tt-Logid header, or the
     * empty string if that header was absent.
     */
    private void notifyStart() {
        outer.completionsListener.onStart(new PAIOthers().setRequestId(StreamOutputTTSConnection.getRequestId(outer)));
    }

    private void notifyEndError() {
        outer.completionsListener.onEnd(new WSEndStatus(10001));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t,
                          Response response) {
        super.onFailure(webSocket, t, response);
        Logger2.info("StreamOutTTSConnection",
                "on Failure, isEnd = " + StreamOutputTTSConnection.isEnded(outer) + " ,response = " + (response != null ? response.toString() : null));
        // A failure that arrives after the request has already finished is ignored, so only one
        // end path reports.
        if (StreamOutputTTSConnection.isEnded(outer)) {
            return;
        }

        // Status 5 is stored before finishRequest because finishRequest puts endStatus into its
        // request-end report.
        StreamOutputTTSConnection.setEndStatus(outer, 5);
        StreamOutputTTSConnection.finishRequest(outer);

        if (StreamOutputTTSConnection.getWebSocket(outer) == null) {
            outer.handler.post(new TtsCallbackDispatcher(this, 6));
        } else {
            outer.handler.post(new TtsCallbackDispatcher(this, 7));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        // Once finishRequest has set ended, any remaining frames are ignored.
        if (StreamOutputTTSConnection.isEnded(outer)) {
            return;
        }
        // 拿到的加密数据，先解密再处理
        String message;
        // The salt from the X-Salt header is the decrypt key; with no salt the frame text is used
        // as it is.
        if (StreamOutputTTSConnection.getLogId(outer) != null && !StreamOutputTTSConnection.getLogId(outer).isEmpty()) {
            message = StreamOutputTTSConnection.decryptPayloadFor(outer, bytes.utf8(), StreamOutputTTSConnection.getLogId(outer));
        } else {
            message = bytes.utf8();
        }
        // A null result goes to failRequest at the bottom of this method, which ends the request
        // with status 3.
        JSONObject json = JSON.build(message);

        if (json != null) {
            // optInt yields 0 when the event field is missing, which matches no case and goes to
            // the default branch.
            int event = json.optInt("event");
            Logger2.debug("StreamOutTTSConnection",
                    "StreamOutputTTSConnection receive event code = " + event);
            switch (event) {
                // 服务端返回本次会话已建立
                case -2:
                    outer.handler.post(new TtsCallbackDispatcher(this, 0));
                    // wsResult becomes 1 here and 3 on a -3 error; otherwise it keeps its default
                    // of 2 in the end report.
                    StreamOutputTTSConnection.setWsResult(outer, 1);
                    // 告诉服务端开始新会话
                    JSONObject params = new JSONObject();
                    // Each config param value is stringified with toString, so a number 1.5 is
                    // sent as the string "1.5".
                    Iterator<String> keys = outer.config.getParams().keys();
                    try {
                        while(keys.hasNext()){
                            String key = keys.next();
                            params.put(key, outer.config.getParams().get(key).toString());
                        }
                        // The pending message text from sendTTSMessage rides along as speed_text
                        // in the same payload.
                        params.put("speed_text", StreamOutputTTSConnection.getPendingMessage(outer).getMessage());
                    } catch (JSONException e) {
                    }
                    // Sent as event 200 with no header; buildEventMessageFor nests params as a
                    // string under payload and encrypts the result with the salt.
                    StreamOutputTTSConnection.getWebSocket(outer).send(StreamOutputTTSConnection.buildEventMessageFor(outer, 200, params, null));
                    break;
                // 服务端异常错误
                case -3:
                    StreamOutputTTSConnection.setWsResult(outer, 3);
                    StreamOutputTTSConnection.finishRequest(outer);
                    outer.handler.post(new TtsCallbackDispatcher(this, 1));
                    break;
                // 语音音频流,event = 352
                case 352:
                    // The result is null when payload, data or sequence is missing at any level;
                    // the pair's Boolean is true when the sequence number is negative.
                    Pair<PAITTSSpeechModel, Boolean> results = StreamOutputTTSConnection.parseSpeechEventOf(message);
                    if (results == null) {
                        outer.handler.post(new TtsCallbackDispatcher(this, 2));
                        StreamOutputTTSConnection.setEndStatus(outer, 3);
                        StreamOutputTTSConnection.finishRequest(outer);
                    } else {
                        // The audio chunk is posted before any end runnable, and the main-thread
                        // handler runs posts in order, so the last chunk reaches the listener
                        // before the end callback.
                        outer.handler.post(new StreamPayloadRunnable(this, results, 3));
                        boolean end = (Boolean) results.second;
                        if (end) {
                            outer.handler.post(new TtsCallbackDispatcher(this, 3));
                            // A negative sequence such as -3 marks the final chunk: end status 1,
                            // and the request finishes.
                            StreamOutputTTSConnection.setEndStatus(outer, 1);
                            StreamOutputTTSConnection.finishRequest(outer);
                        }
                    }
                    break;
                case -99:
                    // Event -99 ends the request with status 6 and no retry attempt.
                    StreamOutputTTSConnection.setEndStatus(outer, 6);
                    StreamOutputTTSConnection.finishRequest(outer);
                    outer.handler.post(new TtsCallbackDispatcher(this, 4));
                    break;
                case -98:
                    // Status 7 is stored first so the report made by finishRequest carries it when
                    // no retry is possible; if a retry follows, closeSocket resets it to 2.
                    StreamOutputTTSConnection.setEndStatus(outer, 7);
                    // A retry happens only if the request has not ended, a retry call exists and
                    // canRetry accepts this event.
                    if (StreamOutputTTSConnection.isEnded(outer)
                            || (StreamOutputTTSConnection.getRetryRequest(outer) == null)
                            || !StreamOutputTTSConnection.getRetryRequest(outer).canRetry(event)) {
                        StreamOutputTTSConnection.finishRequest(outer);
                        outer.handler.post(new TtsCallbackDispatcher(this, 5));
                        break;
                    }
                    Logger2.debug("StreamOutTTSConnection", "can retry event = " + event);
                    // The old session is disabled and the socket closed and reset before retry
                    // receives a fresh session from getRetryCallback, so the new attempt has its
                    // own listener.
                    this.session.setEnabled(false);
                    StreamOutputTTSConnection.closeSocket(outer);
                    StreamOutputTTSConnection.getRetryRequest(outer).retry(event, StreamOutputTTSConnection.getRetryCallback(outer));
                    break;

                default:
                    // 可重试的事件交给重试机制处理
                    if (StreamOutputTTSConnection.isEnded(outer) || StreamOutputTTSConnection.getRetryRequest(outer) == null
                            || !StreamOutputTTSConnection.getRetryRequest(outer).canRetry(event)) {
                        // Events that cannot be retried are only logged, and the request stays
                        // open.
                        Log.i("StreamOutTTSConnection", "unknown event code = " + event);
                    } else {
                        Logger2.debug("StreamOutTTSConnection", "can retry event = " + event);
                        this.session.setEnabled(false);
                        StreamOutputTTSConnection.closeSocket(outer);
                        StreamOutputTTSConnection.getRetryRequest(outer).retry(event, StreamOutputTTSConnection.getRetryCallback(outer));
                    }
                    break;
            }
        } else {
            StreamOutputTTSConnection.failRequest(outer);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // The socket must be stored before the send below reads it back through getWebSocket.
        StreamOutputTTSConnection.setWebSocket(outer, webSocket);
        StreamOutputTTSConnection.setRequestId(outer, response.header("X-Tt-Logid", ""));
        // The salt is stored before event -1 is built, so that first message is already encrypted
        // when the header is present; response.header returns null when X-Salt is missing, which
        // leaves messages plain.
        StreamOutputTTSConnection.setLogId(outer, response.header("X-Salt"));
        StreamOutputTTSConnection.getWebSocket(outer).send(StreamOutputTTSConnection.buildEventMessageFor(outer, -1, StreamOutputTTSConnection.getRequestParams(outer), null));
        // Connect cost spans from sendTTSMessage to this open; a start at 1000 ms and an open at
        // 1250 ms give 250.
        StreamOutputTTSConnection.setConnectCost(outer, System.currentTimeMillis() - StreamOutputTTSConnection.getConnectStartTime(outer));
        Logger2.debug("StreamOutTTSConnection",
                "StreamOutputTTSConnection onOpen: logId = " + StreamOutputTTSConnection.getRequestId(outer));
    }

}
