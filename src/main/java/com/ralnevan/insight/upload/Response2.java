/*
 * Carries a result code with optional data, message and context. Each constructor fills the fields
 * for one kind of outcome: a bare code, a code with an error's message, a JSONObject with code 0,
 * or coroutine objects.
 */
package com.ralnevan.insight.upload;

import kotlin.coroutines.CoroutineContext;

import org.json.JSONObject;

public final class Response2 {
    public Object context;
    public Object data;
    public Object message;
    public int code;

    public Response2() {
        super();
    }

    public Response2(int code) {
        super();
        this.code = code;
    }

    /**
     * Returns false only when code is exactly 207.
     */
    public final boolean isNotMultiStatus() {
        return this.code != 207;
    }

    public Response2(int code, Throwable error) {
        super();
        this.code = code;
        // A null error throws NullPointerException, and the stored message may itself be null.
        this.message = error.getMessage();
    }

    public Response2(JSONObject data) {
        super();
        // Code 0 marks a result built from a JSON payload.
        this.code = 0;
        this.data = data;
    }

    public Response2(int code, CoroutineContext context,
            kotlinx.coroutines.channels.oOooOu119oOooOu1051u119 data,
            kotlinx.coroutines.flow.O0Oo0u169O0Oo0uc92u169_2 message) {
        super();
        this.message = message;
        this.code = code;
        this.data = data;
        this.context = context;
    }
}
