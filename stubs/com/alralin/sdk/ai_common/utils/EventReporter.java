// Stand-in for the closed ai_common bot SDK: its analytics reporter. No analytics service is
// linked, so each event is written to the log.
package com.alralin.sdk.ai_common.utils;

import org.json.JSONObject;

public final class EventReporter {
    private static final String TAG = "AICommonEvent";

    private EventReporter() {
    }

    public static void report(JSONObject event) {
        Logger2.log(TAG, String.valueOf(event));
    }

    public static void report(String event, JSONObject params) {
        Logger2.log(TAG, event + " " + params);
    }

    /** A WebSocket request to url is about to connect. */
    public static void onRequestStart(String url) {
        Logger2.log(TAG, "request start " + url);
    }

    /** The server of url answered with its request id. */
    public static void onRequestIdReceived(String url) {
        Logger2.log(TAG, "request id received " + url);
    }

    /** The first result of a request to url arrived. */
    public static void onFirstResult(String url) {
        Logger2.log(TAG, "first result " + url);
    }

    public static void reportCallStart(String botId, JSONObject params) {
        Logger2.log(TAG, "call start bot=" + botId + " " + params);
    }

    public static void reportCallEnd(String botId, JSONObject params) {
        Logger2.log(TAG, "call end bot=" + botId + " " + params);
    }
}
