/*
 * Carries a TTS end status code and its message text. The one-argument constructor derives the
 * message from the code, and the two-argument constructor takes the caller's message as is.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.tts;

import text.DiagnosticHelper;

public class TtsEndStatus {
    public int statusCode;
    public String msg;

    public TtsEndStatus(int code) {
        this.statusCode = code;
        this.msg = getStatusMessage(code);
    }

    public TtsEndStatus(int code, String message) {
        this.statusCode = code;
        this.msg = message;
    }

    /**
     * Only the codes 10000 to 10004 have their own text; any other code, including 0 or negative
     * ones, maps to "unknown".
     */
    private String getStatusMessage(int code) {
        switch (code) {
            case 10000: return "success";
            case 10001: return "net disconnect";
            case 10002: return "timeout";
            case 10003: return "data parse error";
            case 10004: return "interface restricted";
            default: return "unknown";
        }
    }

    @Override
    public String toString() {
        // For example, new TtsEndStatus(10002) holds the code 10002 with the msg "timeout", and
        // both go into this text.
        return DiagnosticHelper.appendAndToString(new StringBuilder("TTSEndStatus{statusCode=").append(statusCode)
                .append(", msg='"), msg, "'}");
    }
}
