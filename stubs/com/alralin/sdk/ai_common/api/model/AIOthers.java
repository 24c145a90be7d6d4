// Stand-in for the closed ai_common bot SDK: extra data of a callback (the server's request id).
package com.alralin.sdk.ai_common.api.model;

public class AIOthers {
    private String requestId;

    public AIOthers setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public String getRequestId() {
        return requestId;
    }
}
