package com.bytedance.sdk.pai.model.tts;

/**
 * Runs one of the listener's posted tasks, chosen by index.
 */
public final class TtsCallbackDispatcher implements Runnable {
    /**
     * Selects the target method by posting site: 0 start, 1 params error, 2 parse error, 3 normal
     * end, 4 end after -99, 5 end after -98, 6 socket failure before open; any other value, negative
     * ones included, the socket failure after open.
     */
    public final int index;
    public final StreamOutputTTSConnection$2 target;

    public TtsCallbackDispatcher(StreamOutputTTSConnection$2 target, int i) {
        this.index = i;
        this.target = target;
    }

    /**
     * Each index maps to exactly one static call on the target, and nothing runs after that call
     * returns.
     */
    @Override
    public final void run() {
        int i = this.index;
        StreamOutputTTSConnection$2 target = this.target;
        switch (i) {
            case 0:
                StreamOutputTTSConnection$2.notifyStartOf(target);
                return;
            case 1:
                StreamOutputTTSConnection$2.notifyParamsErrorOf(target);
                return;
            case 2:
                StreamOutputTTSConnection$2.notifyParseErrorOf(target);
                return;
            case 3:
                StreamOutputTTSConnection$2.notifyEndNormalOf(target);
                return;
            case 4:
                StreamOutputTTSConnection$2.notifyEndFailureOf(target);
                return;
            case 5:
                StreamOutputTTSConnection$2.notifyEndErrorOf(target);
                return;
            case 6:
                StreamOutputTTSConnection$2.notifyEndSocketFailureOf(target);
                return;
            default:
                StreamOutputTTSConnection$2.notifyEndAbnormalOf(target);
                return;
        }
    }
}
