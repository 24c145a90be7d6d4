package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection;

import com.alralin.sdk.ai_common.api.model.AIError;
import com.bytedance.sdk.ai_common.idl.model.CozeVoiceSynthesisPayload;

/**
 * Runs a SocketListener callback that carries data on the main looper: 0 an audio update with
 * its delta, 1 the audio-completed event, any other kind an AIError.
 */
final class SocketTask implements Runnable {
    private final SocketListener listener;
    private final Object payload;
    private final int kind;

    SocketTask(SocketListener listener, Object payload, int kind) {
        this.listener = listener;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SocketListener.dispatchEventWithDelta(listener, (CozeVoiceSynthesisPayload) payload);
                break;
            case 1:
                SocketListener.dispatchEvent(listener, (CozeVoiceSynthesisPayload) payload);
                break;
            default:
                SocketListener.dispatchError(listener, (AIError) payload);
                break;
        }
    }
}
