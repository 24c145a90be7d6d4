// Stand-in for the closed ai_common bot SDK: where its speech WebSockets connect. The base is the
// setting "aicommon.ws.base" (default: a server on this machine;
// OkHttp opens WebSockets from http URLs).
package com.alralin.sdk.ai_common.core;

public final class CoreConfig {
    private CoreConfig() {
    }

    private static String base() {
        return System.getProperty("aicommon.ws.base", "http://127.0.0.1:18765");
    }

    /** Text-to-speech WebSocket. */
    public static String getWsUrl() {
        return base() + "/v1/audio/speech";
    }

    /** Speech recognition WebSocket. */
    public static String getBotAsrUrl() {
        return base() + "/v1/audio/transcriptions";
    }
}
