/*
 * Callback for an asynchronous HTTP call that works in one of two modes, fixed by the constructor
 * used. Mode 0 carries an AdEventData and a message. On a successful response it logs both and
 * forwards the event, serialized with Gson, as an action report through AiApiService. Mode 1
 * carries a player-state object and a ResponseCallback. Both onFailure and onResponse first update
 * that object's state under a class-wide lock, then hand the parsed JSON or an error description
 * to the ResponseCallback.
 */
package app.network;

import app.player.ResponseCallback;

import android.util.Log;

import com.bytedance.sdk.djx.net.k3.Call;
import com.bytedance.sdk.djx.net.k3.Callback;
import com.bytedance.sdk.djx.net.k3.Response;
import com.bytedance.sdk.djx.net.k3.ResponseBody;
import com.bytedance.sdk.pai.idl.model.ActionReportRequest;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pangrowth.video.proguard.j.d;
import com.google.gson.Gson;
import com.alralin.video.vod.player.O00oou165O00oou4c2u165_2;

import ad.bid.AdEventData;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 网络请求回调：mode 为 0 时在请求成功后上报事件，mode 为 1 时处理播放器请求结果。
 */
public final class NetworkCallback implements Callback {

    /**
     * Holds the AdEventData in mode 0 or the ResponseCallback in mode 1, and each handler casts it
     * back according to mode.
     */
    public final Object callback;
    public final Object target;
    /**
     * Only 0 or 1 is ever set, and any value other than 0 takes the default branch in both
     * handlers.
     */
    public final int mode;

    public NetworkCallback(AdEventData adEventData, String message) {
        this.mode = 0;
        this.callback = adEventData;
        this.target = message;
    }

    public NetworkCallback(O00oou165O00oou4c2u165_2 connectionState, ResponseCallback responseCallback) {
        this.mode = 1;
        this.target = connectionState;
        this.callback = responseCallback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (mode) {
            // In mode 0 a failed call is ignored, so no log line or report is produced.
            case 0:

                break;
            default:
                d.a("TTPlayerNetwork", "onFailure:", e);
                // Locking on the class object serializes state updates across every player
                // instance. A state of 3 makes the callback return without notifying anyone;
                // otherwise the state becomes 2 before the callback runs.
                synchronized (O00oou165O00oou4c2u165_2.class) {
                    O00oou165O00oou4c2u165_2 player = (O00oou165O00oou4c2u165_2) target;
                    if (player.oOoOŞoOoO๓Ş == 3) return;
                    player.oOoOŞoOoO๓Ş = 2;
                }
                ResponseCallback responseCallback2 = (ResponseCallback) callback;
                if (responseCallback2 != null) {
                    // Failures report a null result with an error whose first code is -9994 and
                    // whose second code is 0, carrying the exception text.
                    responseCallback2.onResult(null,
                            new app.dns.DnsConfig("", -9994, 0, e.toString()));
                }
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int code;
        ResponseBody responseBody;
        String message;
        JSONObject jSONObject;
        switch (mode){
            case 0:
                // A null or unsuccessful response is dropped silently, so the event is neither
                // logged nor reported.
                if(response == null || !response.isSuccessful()) {
                    return;
                }
                AdEventData adEventData = (AdEventData) callback;
                Log.i("TrackUtil", adEventData.getEventName() + ": " + (String) target);
                ActionReportRequest actionReportRequest = new ActionReportRequest();
                actionReportRequest.action = "ai_dsp_report";
                actionReportRequest.params = new Gson().toJson(adEventData);
                // The report is sent asynchronously, and its outcome goes to a new ReportCallback
                // without affecting this callback.
                AiApiService.aiActionReportAsync(actionReportRequest, new ReportCallback());
                break;

            default:
                synchronized (O00oou165O00oou4c2u165_2.class) {
                    O00oou165O00oou4c2u165_2 player = (O00oou165O00oou4c2u165_2) target;
                    if (player.oOoOŞoOoO๓Ş == 3) {
                        return;
                    }
                    player.oOoOŞoOoO๓Ş = 2;
                    // Starts as null so the finally block can tell whether a body was obtained
                    // before closing it.
                    responseBody = null;
                }
                try {
                    responseBody = response.body();
                    try {
                        // A null body, or a body that is not a JSON object, throws here and is
                        // caught below, leaving the JSON null, the code -9994 and the exception
                        // text as the message.
                        String string = responseBody.string();
                        jSONObject = new JSONObject(string);
                        // A null message marks a clean parse, and it is what selects the success
                        // branch later.
                        code = -1;
                        message = null;
                    } catch (Exception e) {
                        d.b("TTPlayerNetwork", "onResponse1: ", e);
                        message = e.toString();
                        jSONObject = null;
                        code = -9994;
                    }
                    // An unsuccessful HTTP status overrides the parse outcome, so a 404 with a
                    // JSON error body still yields the JSON plus code 404 and the status message.
                    if (!response.isSuccessful()) {
                        message = response.message();
                        code = response.code();
                    }
                } finally {
                    // The body is closed on every path, including when parsing threw.
                    if (responseBody != null) {
                        responseBody.close();
                    }
                }
                if (message == null) {
                    ResponseCallback responseCallback = (ResponseCallback) callback;
                    if (responseCallback != null) {
                        responseCallback.onResult(jSONObject, null);
                    }
                } else {
                    ResponseCallback responseCallback2 = (ResponseCallback) callback;
                    if (responseCallback2 != null) {
                        // The error always carries -9994 as its first code. The second code is the
                        // HTTP status when the response was unsuccessful, or -9994 for a parse
                        // failure on a successful status, and any parsed JSON is passed alongside.
                        responseCallback2.onResult(jSONObject, new app.dns.DnsConfig("", -9994, code, message));
                    }
                }
                break;
        }

    }
}
