/*
 * Runnable that BotAsrConnection posts to the main handler to deliver a failure message, either as
 * an end status or as an error.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch;

public final class ErrorDispatchTask implements Runnable {
    public final int kind;
    public final BotAsrConnection connection;
    public final String message;

    public ErrorDispatchTask(BotAsrConnection connection, String message, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kind 0 gives TtsEndStatus 10003 with the message; any other kind gives AIError -2.
        switch (kind) {
            case 0:
                this.connection.notifyEventError(message);
                break;
            default:
                this.connection.reportConnectError(message);
                break;
        }
    }
}
