// Stand-in for the closed ai_common bot SDK: the error passed to its failure callbacks.
package com.alralin.sdk.ai_common.api.model;

public class AIError {
    public final int code;
    public final String msg;

    public AIError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AIError build(int code, String msg) {
        return new AIError(code, msg);
    }

    /** Default message of an SDK error code. */
    public static String msg(int code) {
        switch (code) {
            case -2: return "data error";
            case -4: return "network error";
            case -6: return "params error";
            default: return "error " + code;
        }
    }

    @Override
    public String toString() {
        return "AIError{code=" + code + ", msg='" + msg + "'}";
    }
}
