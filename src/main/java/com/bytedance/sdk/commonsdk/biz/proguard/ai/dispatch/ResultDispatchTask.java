/*
 * Runnable that hands a socket listener either a Coze payload or an error on whatever thread runs
 * it. The payload is cast according to kind, so kind 0 needs a CozeAsrPayload and any other kind
 * an AIError, or run throws ClassCastException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch;

import com.bytedance.sdk.ai_common.idl.model.CozeAsrPayload;
import com.alralin.sdk.ai_common.api.model.AIError;

public final class ResultDispatchTask implements Runnable {
    public final int kind;
    public final BotAsrConnection.BotAsrSocketListener listener;
    public final Object payload;

    public ResultDispatchTask(BotAsrConnection.BotAsrSocketListener listener, Object payload, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.listener.onResultPayload((CozeAsrPayload) this.payload);
                break;
            default:
                this.listener.onError((AIError) this.payload);
                break;
        }
    }
}
