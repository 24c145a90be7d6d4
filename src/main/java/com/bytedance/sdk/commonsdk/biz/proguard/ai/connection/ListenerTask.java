package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection;

/**
 * Runs one outcome of SocketListener on the main looper. The indexes follow the posting sites:
 * 0 params error (-3), 1 and 2 server end (-99) after and before the speech started, 3 request
 * id, 4 normal end, 5 and 6 server "error" event after and before the start, 7 socket failure
 * after the start.
 */
final class ListenerTask implements Runnable {
    private final SocketListener listener;
    private final int kind;

    ListenerTask(SocketListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SocketListener.dispatchParamsError(listener);
                break;
            case 1:
                SocketListener.dispatchReadyWithMessage(listener);
                break;
            case 2:
                SocketListener.dispatchFailure(listener);
                break;
            case 3:
                SocketListener.dispatchRequestId(listener);
                break;
            case 4:
                SocketListener.dispatchStart(listener);
                break;
            case 5:
                SocketListener.dispatchBizError(listener);
                break;
            case 6:
                SocketListener.dispatchGenericFailure(listener);
                break;
            default:
                SocketListener.dispatchReady(listener);
                break;
        }
    }
}
