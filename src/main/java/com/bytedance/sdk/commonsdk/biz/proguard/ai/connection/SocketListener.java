/*
 * Receives WebSocket callbacks for one BotTTSConnection and turns server frames into state changes
 * on that connection and callbacks on its eventBridge. On open it stores the socket, log id and
 * salt, then sends the common-params event. Each incoming frame is reversed with the salt, parsed
 * as a JSON envelope and routed by event code; code -101 carries synthesis events that are routed
 * by type. Listener callbacks are posted to the main thread as ListenerTask or SocketTask objects.
 * Terminal outcomes record endStatus and errMsg before closeConnection, and after that frames and
 * failures are ignored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection;

import android.util.Log;

import com.bytedance.sdk.ai_common.idl.model.CozeVoiceSynthesisPayload;
import com.bytedance.sdk.ai_common.idl.model.CozeVoiceSynthesisResponse;
import com.bytedance.sdk.commonsdk.api.utils.JSON;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.tts.TtsEndStatus;
import okio.ByteString;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.utils.JsonUtils;
import com.alralin.sdk.ai_common.utils.Logger2;

import org.json.JSONObject;

class SocketListener extends WebSocketListener {
    /**
     * The connection whose fields this listener reads and writes.
     */
    final BotTTSConnection connection;

    public SocketListener(BotTTSConnection c) {
        connection = c;
    }

    /**
     * These static wrappers let code outside this class reach the private notifiers below; each
     * one forwards to a single notifier.
     */
    public static void dispatchStart(SocketListener listener) {
        listener.notifyStart();
    }

    public static void dispatchReady(SocketListener listener) {
        listener.notifyReady();
    }

    public static void dispatchParamsError(SocketListener listener) {
        listener.notifyParamsError();
    }

    public static void dispatchFailure(SocketListener listener) {
        listener.notifyFailure();
    }

    public static void dispatchEvent(SocketListener listener, CozeVoiceSynthesisPayload payload) {
        listener.notifyEvent(payload);
    }

    public static void dispatchRequestId(SocketListener listener) {
        listener.notifyRequestId();
    }

    public static void dispatchBizError(SocketListener listener) {
        listener.notifyBizError();
    }

    public static void dispatchGenericFailure(SocketListener listener) {
        listener.notifyGenericFailure();
    }

    public static void dispatchReadyWithMessage(SocketListener listener) {
        listener.notifyReadyWithMessage();
    }

    public static void dispatchEventWithDelta(SocketListener listener, CozeVoiceSynthesisPayload payload) {
        listener.notifyEventWithDelta(payload);
    }

    public static void dispatchError(SocketListener listener, AIError error) {
        listener.notifyError(error);
    }

    /**
     * Status 10005 with the errMsg current when this runs.
     */
    private void notifyBizError() {
        connection.eventBridge.onStatus(new TtsEndStatus(10005, connection.errMsg));
    }

    /**
     * Error -6 with a fixed message.
     */
    private void notifyParamsError() {
        connection.eventBridge.onError(AIError.build(-6, "web socket params error"));
    }

    /**
     * Status 10001; notifyReadyWithMessage sends the same code with errMsg attached.
     */
    private void notifyReady() {
        connection.eventBridge.onStatus(new TtsEndStatus(10001));
    }

    private void notifyReadyWithMessage() {
        connection.eventBridge.onStatus(new TtsEndStatus(10001, connection.errMsg));
    }

    /**
     * notifyFailure and notifyGenericFailure both report error 9999 with the errMsg current when
     * they run.
     */
    private void notifyFailure() {
        connection.eventBridge.onError(AIError.build(9999, connection.errMsg));
    }

    private void notifyGenericFailure() {
        connection.eventBridge.onError(AIError.build(9999, connection.errMsg));
    }

    private void notifyStart() {
        connection.eventBridge.onStatus(new TtsEndStatus(10000));
    }

    /**
     * Hands the handshake log id to the bridge as the request id. The bridge creates its auto-play
     * player here, so this must come before audio updates for them to play.
     */
    private void notifyRequestId() {
        connection.eventBridge.onOthers(new AIOthers().setRequestId(connection.logId));
    }


    private void notifyEvent(CozeVoiceSynthesisPayload response) {
        // Forwards only the event type; the empty delta means the bridge queues no audio for it.
        connection.eventBridge.onSpeechEvent(new SpeechEvent(response.eventType, ""));
    }

    private void notifyEventWithDelta(CozeVoiceSynthesisPayload response) {
        // Reads response.data.delta, so response.data must not be null.
        connection.eventBridge.onSpeechEvent(new SpeechEvent(response.eventType, response.data.delta));
    }

    private void notifyError(AIError error) {
        connection.eventBridge.onError(error);
    }

    /**
     * Ignored once the connection is closed, which covers failures raised by an intentional close.
     * Otherwise it records endStatus 5 and the throwable text, closes, then posts ListenerTask
     * case 7 if speech settings were confirmed. If not, it posts a SocketTask with error -4 whose
     * message ends in ",end status code = 5".
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Logger2.error("BotTTSConnection", "on Failure, isEnd = " + connection.closed + " throwable =  " + t.toString() + " ,response = " + response + "");
        if (connection.closed) {
            return;
        }
        connection.endStatus = 5;
        connection.errMsg = t.toString();
        connection.closeConnection();
        if (connection.endRequested) {
            connection.mainHandler.post(new ListenerTask(this, 7));
            return;
        }
        AIError build = AIError.build(-4, AIError.msg(-4) + ",end status code = " + connection.endStatus);
        connection.mainHandler.post(new SocketTask(this, build, 2));
    }

    @Override
    public void onClosed(WebSocket webSocket, int i, String str) {
        super.onClosed(webSocket, i, str);
    }

    @Override
    public void onClosing(WebSocket webSocket, int i, String str) {
        super.onClosing(webSocket, i, str);
    }

    /**
     * Socket, log id (empty when the header is missing) and salt are stored before the first send,
     * so even that frame is transformed with the salt. The connection cost is measured from
     * startTime, which enqueueRequest set. The first frame is event -1 with the common params.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        connection.socket = webSocket;
        connection.logId = response.header("X-Tt-Logid", "");
        connection.salt = response.header("X-Salt");
        connection.wsConnCost = System.currentTimeMillis() - connection.startTime;
        connection.socket.send(connection.encodeEventMessage(-1, connection.buildCommonParams().toString(), null));
        Logger2.debug("BotTTSConnection", "BotTTSConnection onOpen: logId = " + connection.logId);
    }

    /**
     * Only binary frames are handled here; text frames go to the base class's empty handler. A
     * frame that cannot be parsed as JSON is treated as a data error.
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString byteString) {
        super.onMessage(webSocket, byteString);
        String errorMessage;
        if (connection.closed) {
	        return;
        }
        JSONObject json = JSON.build(connection.encryptPayload(byteString.utf8(), connection.salt));
        if (json == null) {
            connection.handleDataError("json parse error");
            return;
        }
        // optInt gives 0 for a missing code, which falls to the default branch as "unknown event
        // code = 0".
        int event = json.optInt("event");
        String payload = json.optString("payload");
        Logger2.debug("BotTTSConnection", "BotTTSConnection receive event code = " + event);
        switch (event) {
            case -101:
                CozeVoiceSynthesisResponse cozeVoiceSynthesisResponse = JsonUtils.fromJson(payload, CozeVoiceSynthesisResponse.class);
                // A missing response or missing data is treated as a data error.
                if (cozeVoiceSynthesisResponse != null && cozeVoiceSynthesisResponse.data != null) {
                    CozeVoiceSynthesisPayload data = cozeVoiceSynthesisResponse.data;
                    Logger2.debug("BotTTSConnection", "BotTTSConnection receive coze event type = " + data.eventType);
                    String eventType = data.eventType;
                    // c starts outside every case, so an unmatched type reaches the default log.
                    // The hash picks a candidate and equals confirms it, so another string with
                    // the same hash is not misrouted.
                    char c = 65535;
                    switch (eventType.hashCode()) {
                        case 859674076:
                            if (eventType.equals("speech.created")) {
                                c = 5;
                                break;
                            }
                            break;
                        case -1259319238:
                            if (eventType.equals("input_text_buffer.completed")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 537233261:
                            if (eventType.equals("speech.audio.update")) {
                                c = 4;
                                break;
                            }
                            break;
                        case 96784904:
                            if (eventType.equals("error")) {
                                c = 3;
                                break;
                            }
                            break;
                        case -2080672473:
                            if (eventType.equals("speech.audio.completed")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -403310673:
                            if (eventType.equals("speech.updated")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            // Records success, posts the event and ListenerTask 4, then closes;
                            // the tasks run after close, and the metrics report already carries
                            // endStatus 1.
                            connection.endStatus = 1;
                            connection.eventName = data.eventType;
                            connection.mainHandler.post(new SocketTask(this, data, 1));
                            connection.mainHandler.post(new ListenerTask(this, 4));
                            connection.closeConnection();
                            return;
                        case 1:
                            // Input completion needs no action.
                            return;
                        case 2:
                            // eventName is set before flushQueue so its gate passes and queued
                            // text goes out; endRequested switches later error paths to their
                            // after-confirmation cases.
                            connection.eventName = data.eventType;
                            connection.mainHandler.post(new ListenerTask(this, 3));
                            connection.endRequested = true;
                            connection.flushQueue();
                            return;
                        case 3:
                            // Records endStatus 8 and builds errMsg from the response's ret and
                            // msg, for example ret 4001 and msg "bad" give "code = 4001,msg =
                            // bad". An event without data gets a fixed message.
                            connection.endStatus = 8;
                            BotTTSConnection target = connection;
                            StringBuilder sb = new StringBuilder();
                            if (data.data != null) {
                                sb.append("code = ");
                                sb.append(cozeVoiceSynthesisResponse.ret);
                                sb.append(",msg = ");
                                sb.append(cozeVoiceSynthesisResponse.msg);
                                errorMessage = sb.toString();
                            } else {
                                errorMessage = "coze rsp data is null";
                            }
                            target.errMsg = errorMessage;
                            // Case 5 if speech settings were confirmed, case 6 otherwise; the
                            // connection then closes.
                            if (connection.endRequested) {
                                connection.mainHandler.post(new ListenerTask(this, 5));
                            } else {
                                connection.mainHandler.post(new ListenerTask(this, 6));
                            }
                            connection.closeConnection();
                            return;
                        case 4:
                            // Keeping eventName at speech.audio.update keeps the flush gate open
                            // while audio streams.
                            connection.eventName = data.eventType;
                            if (data.data != null) {
                                connection.mainHandler.post(new SocketTask(this, data, 0));
                                return;
                            } else {
                                connection.handleDataError("coze rsp data is null");
                                return;
                            }
                        case 5:
                            connection.eventName = data.eventType;
                            // Replies to speech.created with the audio settings; eventName
                            // speech.created does not yet open the flush gate.
                            connection.socket.send(connection.buildSpeechUpdateRequest());
                            return;
                        default:
                            Log.i("BotTTSConnection", "unknown event type = " + data.eventType);
                            return;
                    }
                } else {
                    connection.handleDataError("coze response is null");
                    return;
                }
            case -99:
                // Server error envelope: msg is read from the payload JSON, defaulting to "". Case
                // 1 is posted if settings were confirmed, case 2 otherwise.
                connection.endStatus = 6;
                JSONObject build1 = JSON.build(payload);
                if (build1 == null) {
                    connection.handleDataError("data is null");
                    return;
                }
                connection.errMsg = build1.optString("msg", "");
                if (connection.endRequested) {
                    connection.mainHandler.post(new ListenerTask(this, 1));
                } else {
                    connection.mainHandler.post(new ListenerTask(this, 2));
                }
                connection.closeConnection();
                return;
            default:
                connection.handleDataError("unknown event code = " + event);
                return;
            case -3:
                // Records wsResult 3, posts ListenerTask 0 and closes.
                connection.wsResult = 3;
                connection.mainHandler.post(new ListenerTask(this, 0));
                connection.closeConnection();
                return;
            case -2:
                // Records wsResult 1 and replies with event 1 carrying the common params.
                connection.wsResult = 1;
                connection.socket.send(connection.encodeEventMessage(1, connection.buildCommonParams().toString(), null));
                return;
        }
    }
}
