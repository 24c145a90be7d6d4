/*
 * Defers one listener callback of the socket listener to whichever thread runs it; the connection
 * posts these to its main-thread Handler so IPAIAsrListener callbacks run there rather than on the
 * socket callback thread.
 */
package com.bytedance.sdk.pai.model.asr;

public final class ListenerEventRunnable implements Runnable {

    public final int opCode;
    public final PAIASRConnection$2 target;

    @Override
    public final void run() {
        switch (opCode) {
            case 0:
                PAIASRConnection$2.dispatchParamError(target);
                return;
            case 1:
                PAIASRConnection$2.dispatchStart(target);
                return;
            case 2:
                PAIASRConnection$2.dispatchEnd(target);
                return;
            case 3:
                PAIASRConnection$2.dispatchFinalEnd(target);
                return;
            // Code 4 and any value outside 0..3 both end up as the unknown-error callback, so an
            // unexpected code still reports an error instead of being dropped.
            default:
                PAIASRConnection$2.dispatchUnknownError(target);
                return;
        }
    }

    public ListenerEventRunnable(PAIASRConnection$2 listener, int code) {
        super();
        opCode = code;
        target = listener;
    }

    protected static final int ON_PARAM_ERROR = 0;

    protected static final int ON_START = 1;

    protected static final int ON_END = 2;

    protected static final int ON_FINAL_END = 3;

    protected static final int ON_ERROR = 4;
}
