/*
 * Carries data to the socket listener on the thread that runs it, for the two events that need a
 * payload: a recognition result or a parsed server error.
 */
package com.bytedance.sdk.pai.model.asr;

import com.bytedance.sdk.pai.proguard.response.WsResponse;

public final class MessageDispatchRunnable implements Runnable {

    public final PAIASRConnection$2 target;
    public final Object payload;
    public final int opCode;

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                PAIASRConnection$2.dispatchResponse(target, (PAIAsrResponse)payload);
                return;
            // Any code other than 0 casts payload to WsResponse, so the caller must pair code and
            // payload type or the cast throws ClassCastException when run.
            default:
                PAIASRConnection$2.dispatchError(target, (WsResponse)payload);
                return;
        }
    }

    public MessageDispatchRunnable(PAIASRConnection$2 listener, Object content, int code) {
        super();
        this.opCode = code;
        target = listener;
        payload = content;
    }

    protected static final int DISPATCH_MESSAGE = 0;

    protected static final int DISPATCH_ERROR = 1;
}
