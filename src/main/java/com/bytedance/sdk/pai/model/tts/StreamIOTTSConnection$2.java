/*
 * Handles the events of one streaming text-to-speech WebSocket attempt for a
 * StreamIOTTSConnection, reading and writing that connection's state through its static helpers.
 * onOpen stores the socket, log id and salt, then sends the opening event. onMessage decodes each
 * frame with the salt and reads its integer event code. Depending on the code, it answers on the
 * socket, updates session and report fields, retries through the RetryableCall, or closes the
 * session. Results reach the user on the main thread: each notifier is posted to mainHandler and
 * calls the connection's listener wrapper. The session is closed at once on the socket thread, so
 * isEnd is already set when the posted notifier runs.
 */
package com.bytedance.sdk.pai.model.tts;

import android.util.Log;

import okio.ByteString;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.proguard.response.WsResponse;
import com.bytedance.sdk.pai.proguard.socket.WebSocketSession;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is made per WebSocketSession in createWsSession, so every retry attempt gets a
 * fresh listener bound to its own session.
 */
class StreamIOTTSConnection$2 extends WebSocketListener {
    final StreamIOTTSConnection connection;
    /**
     * The session this listener was registered on, kept so the retry path can call
     * setEnabled(false) on it before a new session is handed to the RetryableCall.
     */
    final WebSocketSession session;


    public StreamIOTTSConnection$2(StreamIOTTSConnection paramStreamIOTTSConnection, WebSocketSession paramWebSocketSession) {
        this.connection = paramStreamIOTTSConnection;
        this.session = paramWebSocketSession;
    }

    @Override
    public void onOpen(WebSocket paramWebSocket, Response paramResponse) {
        super.onOpen(paramWebSocket, paramResponse);
        StreamIOTTSConnection.setWebSocket(this.connection, paramWebSocket);
        // The log id falls back to an empty string when the header is absent; it later becomes the
        // request id passed to onStart.
        StreamIOTTSConnection.setLogId(this.connection, paramResponse.header("X-Tt-Logid", ""));
        // The salt must be stored before the first encodeEvent below, because buildEventPayload
        // reads it to transform outgoing text; a missing header leaves it null and frames are sent
        // untransformed.
        StreamIOTTSConnection.setSalt(this.connection, paramResponse.header("X-Salt"));
        // Measured from startTime, which is set when the first message is queued and is not
        // cleared by resetSession, so on a retry this cost includes the earlier attempts.
        StreamIOTTSConnection.setWsConnCost(this.connection, System.currentTimeMillis() - StreamIOTTSConnection.getStartTime(this.connection));
        WebSocket socket = StreamIOTTSConnection.getWebSocket(this.connection);
        // The opening event -1 carries the common body parameters as its payload; the server's
        // replies come back through onMessage.
        socket.send(StreamIOTTSConnection.encodeEvent(this.connection, -1, StreamIOTTSConnection.buildCommonParams(this.connection), null));
        Logger2.debug("StreamIOTTSConnection", "StreamIOTTSConnection onOpen: logId = " + StreamIOTTSConnection.getLogId(this.connection));
    }

    @Override
    public void onMessage(WebSocket paramWebSocket, ByteString paramByteString) {
        super.onMessage(paramWebSocket, paramByteString);
        // Frames arriving after closeSession has set isEnd are ignored.
        if (StreamIOTTSConnection.isEnded(this.connection))
            return;
        // The frame is transformed back with the salt from onOpen (unchanged when there is no
        // salt) and then parsed.
        String str = StreamIOTTSConnection.transformText(this.connection, paramByteString.utf8(), StreamIOTTSConnection.getSalt(this.connection));
        JSONObject jSONObject = JSON.build(str);
        if (jSONObject != null) {
            int i = jSONObject.optInt("event");
            String payload = jSONObject.optString("payload");
            Logger2.debug("StreamIOTTSConnection", "StreamIOTTSConnection receive event code = " + i);
            // Every case returns, so the endSession call after the switch runs only when the frame
            // did not parse as JSON.
            switch (i) {
                case -99:
                    // If the session had already reached state 150, this is treated as a normal
                    // end with status 10000; otherwise the payload is read as an error response
                    // and its PAIError goes to onError.
                    StreamIOTTSConnection.setEndStatus(this.connection, 6);
                    if (StreamIOTTSConnection.getSessionState(this.connection) == 150) {
                        this.connection.mainHandler.post(this::notifyEndDuringSession);
                        StreamIOTTSConnection.finishSession(this.connection);
                        return;
                    }
                    WsResponse<?> rsp = new WsResponse<>();
                    try {
                        rsp.parseComm(new JSONObject(payload));
                    } catch (JSONException jSONException) {
                        // A payload that is not valid JSON is rethrown unchecked from this
                        // listener callback.
                        throw new RuntimeException(jSONException);
                    }
                    this.connection.mainHandler.post(() -> notifyResponseError(rsp));
                    StreamIOTTSConnection.finishSession(this.connection);
                    return;
                case -98:
                    // End status 7 is set before the retry decision, so if no retry happens the
                    // report carries 7 and the user gets onEnd with 10001.
                    StreamIOTTSConnection.setEndStatus(this.connection, 7);
                    if (!StreamIOTTSConnection.isEnded(this.connection) && StreamIOTTSConnection.getSocketCall(this.connection) != null && StreamIOTTSConnection.getSocketCall(this.connection).canRetry(i)) {
                        Logger2.debug("StreamIOTTSConnection", "can retry event = " + i);
                        // Retry steps, shared with the default case: disable this attempt's
                        // session, close its socket and restore the report defaults in
                        // resetSession, then pass a freshly created session and listener to the
                        // RetryableCall.
                        this.session.setEnabled(false);
                        StreamIOTTSConnection.resetSession(this.connection);
                        StreamIOTTSConnection.getSocketCall(this.connection).retry(i, StreamIOTTSConnection.createWsSession(this.connection));
                        return;
                    }
                    this.connection.mainHandler.post(this::notifyServerEnd);
                    StreamIOTTSConnection.finishSession(this.connection);
                    return;
                case -3:
                    // Event -3 records the state, sets ws_result to 3 and ends with a parameter
                    // error (-6).
                    StreamIOTTSConnection.setSessionState(this.connection, i);
                    StreamIOTTSConnection.setWsResult(this.connection, 3);
                    this.connection.mainHandler.post(this::notifyParamsError);
                    StreamIOTTSConnection.finishSession(this.connection);
                    return;
                case -2:
                    // Event -2 is answered with event 1 and no payload, and no state changes.
                    StreamIOTTSConnection.getWebSocket(this.connection).send(StreamIOTTSConnection.encodeEvent(this.connection, 1, null, null));
                    return;
                case 50:
                    // Event 50 stores the state and sets ws_result to 1, then sends event 100 with
                    // the config params; queued text is sent only after the server replies with
                    // 150.
                    StreamIOTTSConnection.setSessionState(this.connection, i);
                    StreamIOTTSConnection.setWsResult(this.connection, 1);
                    WebSocket socket = StreamIOTTSConnection.getWebSocket(this.connection);
                    socket.send(StreamIOTTSConnection.encodeEvent(this.connection, 100, StreamIOTTSConnection.buildSessionParams(this.connection), null));
                    return;
                case 51:
                    StreamIOTTSConnection.setSessionState(this.connection, i);
                    StreamIOTTSConnection.setTtsResult(this.connection, 3);
                    this.connection.mainHandler.post(this::notifyConnectionFailed);
                    StreamIOTTSConnection.finishSession(this.connection);
                    return;
                case 150:
                    // Event 150 starts the session: tts_result becomes 1, onStart is posted, and
                    // flushMessages, which does nothing in any other state, now sends everything
                    // queued by sendTTSMessage.
                    StreamIOTTSConnection.setSessionState(this.connection, i);
                    StreamIOTTSConnection.setTtsResult(this.connection, 1);
                    this.connection.mainHandler.post(this::notifySessionStart);
                    this.connection.flushMessages();
                    return;
                case 152:
                    StreamIOTTSConnection.setSessionState(this.connection, i);
                    this.connection.mainHandler.post(this::notifySessionFinished);
                    // End status 1 is set before closeSession writes the report, so the report
                    // carries it.
                    StreamIOTTSConnection.setEndStatus(this.connection, 1);
                    StreamIOTTSConnection.finishSession(this.connection);
                    return;
                case 153:
                    StreamIOTTSConnection.setSessionState(this.connection, i);
                    // Event 153 ends the session with ws_result 4 and a session-failed error.
                    StreamIOTTSConnection.setWsResult(this.connection, 4);
                    this.connection.mainHandler.post(this::notifySessionFailed);
                    StreamIOTTSConnection.finishSession(this.connection);
                    return;
                case 350:
                    this.connection.mainHandler.post(this::notifySentenceStart);
                    // Overwritten on every 350 event, so the report holds the time from startTime
                    // to the last sentence start.
                    StreamIOTTSConnection.setTtsConnCost(this.connection, System.currentTimeMillis() - StreamIOTTSConnection.getStartTime(this.connection));
                    return;
                case 351:
                    this.connection.mainHandler.post(this::notifySentenceEnd);
                    return;
                case 352: {
                    // The model is parsed again from the decoded text, through its payload and
                    // then that payload's data field; a null model ends the session through
                    // endSession.
                    PAITTSSpeechModel model = StreamIOTTSConnection.readSpeechModel(str);
                    if (model == null) {
                        StreamIOTTSConnection.endSession(this.connection);
                        return;
                    }
                    this.connection.mainHandler.post(() -> notifyMessage(model));
                    return;
                }
                default:
                    // Any other code is retried when the RetryableCall allows it for that code;
                    // otherwise it is only logged and the session continues.
                    if (!StreamIOTTSConnection.isEnded(this.connection) && StreamIOTTSConnection.getSocketCall(this.connection) != null && StreamIOTTSConnection.getSocketCall(this.connection).canRetry(i)) {
                        Logger2.debug("StreamIOTTSConnection", "can retry event = " + i);
                        this.session.setEnabled(false);
                        StreamIOTTSConnection.resetSession(this.connection);
                        StreamIOTTSConnection.getSocketCall(this.connection).retry(i, StreamIOTTSConnection.createWsSession(this.connection));
                        return;
                    }
                    Log.i("StreamIOTTSConnection", "unknown event code = " + i);
                    return;
            }
        }
        StreamIOTTSConnection.endSession(this.connection);
    }

    @Override
    public void onClosing(WebSocket param1WebSocket, int param1Int, String param1String) {
        super.onClosing(param1WebSocket, param1Int, param1String);
    }

    @Override
    public void onClosed(WebSocket param1WebSocket, int param1Int, String param1String) {
        super.onClosed(param1WebSocket, param1Int, param1String);
    }

    @Override
    public void onFailure(WebSocket param1WebSocket, Throwable param1Throwable, Response param1Response) {
        super.onFailure(param1WebSocket, param1Throwable, param1Response);
        Logger2.info("StreamIOTTSConnection", "on Failure, isEnd = " + StreamIOTTSConnection.isEnded(this.connection) + " throwable =  " + param1Throwable.toString() + " ,response = " + ((param1Response == null) ? null : param1Response.toString()));
        // Once the session has been closed, failures are not reported again.
        if (StreamIOTTSConnection.isEnded(this.connection))
            return;
        // End status 5 is set before closeSession so that logRequestEnd reports it.
        StreamIOTTSConnection.setEndStatus(this.connection, 5);
        StreamIOTTSConnection.finishSession(this.connection);
        // closeSession leaves sessionState alone, so 1 here means the connect request was sent but
        // no server event had been stored. That case gets error -4 with the end status in its
        // message; any later state gets socket error -8.
        if (StreamIOTTSConnection.getSessionState(this.connection) == 1) {
            PAIError error = PAIError.build(-4, PAIError.msg(-4) + ",end status code = " + StreamIOTTSConnection.getEndStatus(this.connection));
            this.connection.mainHandler.post(() -> notifyError(error));
            return;
        }
        this.connection.mainHandler.post(this::notifySocketError);
    }

    // Entry points of the posted runnables (StreamEventRunnable, StreamPayloadRunnable).
    public static void notifyParamsErrorOf(StreamIOTTSConnection$2 l) { l.notifyParamsError(); }
    /**
     * Each of these static helpers only forwards to the matching private notifier;
     * notifyEndNormalOf and notifyEndNormalOf2 reach the same method.
     */
    public static void notifySocketErrorOf(StreamIOTTSConnection$2 l) { l.notifySocketError(); }
    public static void notifyConnectFailedOf(StreamIOTTSConnection$2 l) { l.notifyConnectionFailed(); }
    public static void notifyStartOf(StreamIOTTSConnection$2 l) { l.notifySessionStart(); }
    public static void notifyEndAfterCloseOf(StreamIOTTSConnection$2 l) { l.notifyServerEnd(); }
    public static void notifySentenceStartOf(StreamIOTTSConnection$2 l) { l.notifySentenceStart(); }
    public static void notifyEndNormalOf(StreamIOTTSConnection$2 l) { l.notifyEndDuringSession(); }
    public static void notifyEndNormalOf2(StreamIOTTSConnection$2 l) { l.notifyEndDuringSession(); }
    public static void notifyEndSuccessOf(StreamIOTTSConnection$2 l) { l.notifySessionFinished(); }
    public static void notifySentenceEndOf(StreamIOTTSConnection$2 l) { l.notifySentenceEnd(); }
    public static void notifyMessageOf(StreamIOTTSConnection$2 l, PAITTSSpeechModel model) { l.notifyMessage(model); }
    public static void notifyResponseErrorOf(StreamIOTTSConnection$2 l, WsResponse<?> rsp) { l.notifyResponseError(rsp); }
    public static void notifyErrorOf(StreamIOTTSConnection$2 l, PAIError error) { l.notifyError(error); }

    private void notifyMessage(PAITTSSpeechModel param1PAITTSSpeechModel) {
        this.connection.listener.onMessage(PAITTSSpeechEvent.TTS_RESPONSE, param1PAITTSSpeechModel);
    }

    private void notifySocketError() {
        this.connection.listener.onError(PAIError.build(-8, PAIError.msg(-8)));
    }

    /**
     * notifySessionFinished and notifyEndDuringSession both report end status 10000,
     * notifyServerEnd reports 10001, and the connection's own timeout path reports 10003.
     */
    private void notifySessionFinished() {
        this.connection.listener.onEnd(new WSEndStatus(10000));
    }

    private void notifyEndDuringSession() {
        this.connection.listener.onEnd(new WSEndStatus(10000));
    }

    private void notifySentenceEnd() {
        this.connection.listener.onMessage(PAITTSSpeechEvent.TTS_SENTENCE_END, null);
    }

    private void notifySentenceStart() {
        this.connection.listener.onMessage(PAITTSSpeechEvent.TTS_SENTENCE_START, null);
    }

    private void notifySessionFailed() {
        this.connection.listener.onError(PAIError.build(-4, "tts session failed"));
    }

    private void notifySessionStart() {
        // The request id given to onStart is the log id header read in onOpen, or empty when the
        // header was missing.
        this.connection.listener.onStart((new PAIOthers()).setRequestId(StreamIOTTSConnection.getLogId(this.connection)));
    }

    private void notifyConnectionFailed() {
        this.connection.listener.onError(PAIError.build(-4, "tts connection failed"));
    }

    private void notifyParamsError() {
        this.connection.listener.onError(PAIError.build(-6, "web socket params error"));
    }

    private void notifyResponseError(WsResponse<?> response) {
        // The error is the one parseComm read from the payload in the -99 branch.
        this.connection.listener.onError(response.getError());
    }

    private void notifyError(PAIError param1PAIError) {
        this.connection.listener.onError(param1PAIError);
    }

    private void notifyServerEnd() {
        this.connection.listener.onEnd(new WSEndStatus(10001));
    }
}
