package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection;

/**
 * Reports a local data error on the main looper: kind 0 (speech already started) as status
 * 10003, any other kind as error -2.
 */
final class DataErrorTask implements Runnable {
    private final BotTTSConnection connection;
    private final String message;
    private final int kind;

    DataErrorTask(BotTTSConnection connection, String message, int kind) {
        this.connection = connection;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            BotTTSConnection.dispatchDataErrorStatus(connection, message);
        } else {
            BotTTSConnection.dispatchDataError(connection, message);
        }
    }
}
