/*
 * Carries a connection and an op code so notifyFinish can post its final listener notice to the
 * main-thread Handler; run turns code 0 into an end-of-stream notice and every other code into a
 * network error.
 */
package com.bytedance.sdk.pai.model.asr;

public final class ConnectionEventRunnable implements Runnable {

    public final int opCode;
    public final PAIASRConnection connection;

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                PAIASRConnection.triggerEndOfStream(connection);
                return;
            default:
                PAIASRConnection.triggerNetworkError(connection);
                return;
        }
    }

    public ConnectionEventRunnable(PAIASRConnection asrConnection, int code) {
        super();

        opCode = code;
        connection = asrConnection;
    }

    protected static final int ON_STREAM_END = 0;

    protected static final int ON_NETWORK_ERROR = 1;
}
