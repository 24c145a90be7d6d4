/*
 * Reacts to the ASR server's WebSocket traffic for one PAIASRConnection: onOpen records the log
 * id, salt and connect time and sends the start event, then onMessage decodes each frame with the
 * salt, reads its event code and drives the handshake, result delivery, shutdown and retry. State
 * changes go straight into the connection through its static accessors, while user callbacks are
 * wrapped in runnables and posted to the connection's main-thread Handler, which comes back into
 * the private handle methods here through the static dispatch bridges. The session field is the
 * WebSocketSession wrapping this listener; it is disabled before a retry switches to a fresh
 * session built by buildSocketListener.
 */
package com.bytedance.sdk.pai.model.asr;

import android.util.Log;

import com.bytedance.sdk.djx.net.api.BaseRsp;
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

class PAIASRConnection$2 extends WebSocketListener {

    final PAIASRConnection connection;
    final WebSocketSession session;

    /**
     * Static bridges let the posted runnables reach the private handlers below; each one only
     * forwards to its matching handle method.
     */
    public static void dispatchError(PAIASRConnection$2 target, WsResponse errorRsp) {
        target.handleError(errorRsp);
    }

    public static void dispatchResponse(PAIASRConnection$2 target, PAIAsrResponse response) {
        target.handleResponse(response);
    }

    public static void dispatchUnknownError(PAIASRConnection$2 target) {
        target.handleUnknownError();
    }

    public static void dispatchFinalEnd(PAIASRConnection$2 target) {
        target.handleFinalEnd();
    }

    public static void dispatchStart(PAIASRConnection$2 target) {
        target.handleStart();
    }

    public static void dispatchParamError(PAIASRConnection$2 target) {
        target.handleParamError();
    }

    public static void dispatchEnd(PAIASRConnection$2 target) {
        target.handleEnd();
    }

    // when received a recognition result
    private void handleResponse(PAIAsrResponse response) {
        connection.listener.onMessage(response);
    }

    // after receiving the final packet
    private void handleFinalEnd() {
        // End code 10001 is used for event -99 arriving after the session had reached state 150.
        connection.listener.onEnd(new WSEndStatus(10001));
    }

    // stream data ends (including the normal server returned end after receiving the final packet)
    private void handleEnd() {
        // End code 10000 is used when a 352 result carries a negative sequence.
        connection.listener.onEnd(new WSEndStatus(10000));
    }

    // web socket connection is established
    private void handleStart() {
        // The request id is the X-Tt-Logid header stored by onOpen, or an empty string when that
        // header was absent.
        connection.listener.onStart(new PAIOthers().setRequestId(PAIASRConnection.getLogId(connection)));
    }

    // parameter error
    private void handleParamError() {
        connection.listener.onError(PAIError.build(-6, "web socket params error"));
    }

    // when received an error message
    private void handleError(WsResponse errorMsg) {
        connection.listener.onError(errorMsg.toError());
    }

    // unknown error
    private void handleUnknownError() {
        connection.listener.onError(PAIError.build(-8, PAIError.msg(-8)));
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);

        // 已经关闭的链接不再接收新消息
        if (PAIASRConnection.isClosed(connection)) {
            return;
        }

        // Frames are decrypted only when a salt was received in onOpen; otherwise the text is
        // parsed as is. The decoded string is reused below for 352 results, so result parsing
        // works on plain text.
        String saltPayload = PAIASRConnection.saltPayload(connection, bytes.utf8(), PAIASRConnection.getSalt(connection));
        JSONObject responseObj = JSON.build(saltPayload);
        if (responseObj != null) {
            // optInt gives 0 when event is missing, which matches no case and goes to the default
            // branch.
            int event = responseObj.optInt("event");
            String payLoad = responseObj.optString("payload");
            Logger2.debug("PAIASRConnection", "asr conn receive event code = " + event);
            switch (event) {
                case -2:
                    // send the recognition config
                    PAIASRConnection.getWebSocket(connection).send(PAIASRConnection.buildEventRequest(connection, 1, PAIASRConnection.getConfigJson(connection)));
                    break;
                // Event 50 marks the session ready: state 150 is what notifyFinish and the -99
                // branch test to tell a normal end from a failure, wsResult 1 goes into the end
                // report, and queued audio is only drained from this point.
                case 50:
                    PAIASRConnection.setConnectionState(connection, 150);
                    PAIASRConnection.setWsResult(connection, 1);

                    connection.mainHandler.post(new ListenerEventRunnable(this, ListenerEventRunnable.ON_START));

                    // sending messages
                    PAIASRConnection.triggerSendMessages(connection);

                    break;
                // Error
                case -3:
                    // Storing -3 as the state keeps it away from 150, and wsResult 3 is reported
                    // as a parameter failure before the connection is closed.
                    PAIASRConnection.setConnectionState(connection, event);
                    PAIASRConnection.setWsResult(connection, 3);

                    connection.mainHandler.post(new ListenerEventRunnable(this, ListenerEventRunnable.ON_PARAM_ERROR));
                    PAIASRConnection.finishConnection(connection);
                    break;
                case 51:
                    // Event 51 closes the connection without any listener callback; the end report
                    // still carries the current wsResult and endStatus.
                    PAIASRConnection.setConnectionState(connection, event);
                    PAIASRConnection.finishConnection(connection);
                    break;
                case 352:
                    // parseResponse returns null when payload.data is missing or does not fit
                    // PAIAsrResponse, and that is treated as the end of the stream.
                    PAIAsrResponse pair = PAIASRConnection.parseResponse(connection, saltPayload);
                    if (pair == null) {
                        PAIASRConnection.triggerNotifyFinish(connection);
                    } else {
                        connection.mainHandler.post(new MessageDispatchRunnable(this, pair, MessageDispatchRunnable.DISPATCH_MESSAGE));
                        // A negative sequence marks the last result: for sequence -5 the text is
                        // still delivered, then onEnd with 10000 follows, endStatus becomes 1 and
                        // the socket is closed.
                        if (pair.getSequence() < 0) {
                            // Normal end
                            connection.mainHandler.post(new ListenerEventRunnable(this, ListenerEventRunnable.ON_END));
                            PAIASRConnection.setEndStatus(connection, 1);
                            PAIASRConnection.finishConnection(connection);
                        }
                    }

                    break;
                // Error code corresponding to reconnection
                case -98:
                    // endStatus 7 is recorded even when a retry follows; resetConnection then sets
                    // it back to 2.
                    PAIASRConnection.setEndStatus(connection, 7);
                    // A retry needs an open connection, a live RetryableCall and its permission
                    // for this code; closeConnection nulls the call, so nothing retries after
                    // close.
                    if (!PAIASRConnection.isClosed(connection) && PAIASRConnection.getWebSocketCall(connection) != null && PAIASRConnection.getWebSocketCall(connection).canRetry(event)) {
                        // trigger reconnection
                        Logger2.debug("PAIASRConnection", "can retry event = " + event);
                        // Order matters: the old session is disabled, state is reset and the old
                        // socket closed before retry is handed a fresh session from
                        // buildSocketListener.
                        session.setEnabled(false);
                        PAIASRConnection.triggerReset(connection);
                        PAIASRConnection.getWebSocketCall(connection).retry(event, PAIASRConnection.getSocketListener(connection));

                        // Returning here skips the error callback and the close below.
                        return;
                    }

                    // Without a retry, -98 ends as an unknown-error callback followed by a close.
                    connection.mainHandler.post(new ListenerEventRunnable(this, ListenerEventRunnable.ON_ERROR));
                    PAIASRConnection.finishConnection(connection);
                    break;
                case -99:
                    // -99 is judged by the stored state: after event 50 (state 150) it is a normal
                    // end, otherwise its payload is read as an error code and message.
                    PAIASRConnection.setEndStatus(connection, 6);
                    if (PAIASRConnection.getConnectionState(connection) == 150) {
                        // Normal end
                        connection.mainHandler.post(new ListenerEventRunnable(this, ListenerEventRunnable.ON_FINAL_END));
                        PAIASRConnection.finishConnection(connection);
                    } else {
                        // Send parameter error, server returns payload new PayLoadData().setMessage(res).setCode(errorCode);
                        BaseRsp errorRspEnd = new WsResponse<>();
                        // parseComm reads the common error fields from the payload JSON; a payload
                        // that is not JSON makes this method throw instead of reporting.
                        try {
                            errorRspEnd.parseComm(new JSONObject(payLoad));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // The cast in MessageDispatchRunnable needs a WsResponse, which this
                        // object is although it is typed as BaseRsp.
                        connection.mainHandler.post(new MessageDispatchRunnable(this, errorRspEnd, MessageDispatchRunnable.DISPATCH_ERROR));
                        PAIASRConnection.finishConnection(connection);
                    }
                    break;
                default:
                    // Codes with no case are retried when RetryableCall allows it, the same way as
                    // -98; otherwise they are only logged and the connection stays open.
                    if (!PAIASRConnection.isClosed(connection) && PAIASRConnection.getWebSocketCall(connection) != null && PAIASRConnection.getWebSocketCall(connection).canRetry(event)) {
                        // trigger reconnection
                        Logger2.debug("PAIASRConnection", "can retry event = " + event);
                        session.setEnabled(false);
                        PAIASRConnection.triggerReset(connection);
                        PAIASRConnection.getWebSocketCall(connection).retry(event, PAIASRConnection.getSocketListener(connection));
                        return;
                    }
                    Log.i("PAIASRConnection", "unknown event code = " + event);
                    break;
            }
        } else {
            // A frame that does not parse as JSON ends the session through notifyFinish, which
            // reports end of stream or a network error depending on whether state 150 was reached.
            PAIASRConnection.triggerNotifyFinish(connection);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // The socket is stored first because every send, including the start event below, goes
        // through getWebSocket.
        PAIASRConnection.setWebSocket(connection, webSocket);
        // X-Tt-Logid defaults to an empty string; X-Salt may be null, which leaves every message
        // in both directions unencrypted.
        PAIASRConnection.setLogId(connection, response.header("X-Tt-Logid", ""));
        PAIASRConnection.setSalt(connection, response.header("X-Salt"));
        // Connect cost is measured from the first sendASRMessage, which set startTime and is not
        // reset on retry; e.g. start at 1000 ms and open at 1350 ms gives 350.
        PAIASRConnection.setWsConnectCost(connection, System.currentTimeMillis() - PAIASRConnection.getStartTime(connection));

        // send the extra params to start
        PAIASRConnection.getWebSocket(connection).send(PAIASRConnection.buildEventRequest(connection, -1, PAIASRConnection.getExtraParams(connection)));
        Logger2.debug("PAIASRConnection", "PAIASRConnection onOpen: logId = " + PAIASRConnection.getLogId(connection));
    }

    public PAIASRConnection$2(PAIASRConnection asrconnection, WebSocketSession websocketsession) {
        super();

        connection = asrconnection;
        session = websocketsession;
    }
}
