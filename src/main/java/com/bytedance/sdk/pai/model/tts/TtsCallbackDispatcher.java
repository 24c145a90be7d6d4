package com.bytedance.sdk.pai.model.tts;

/**
 * Runs one of the listener's posted tasks, chosen by index.
 */
public final class TtsCallbackDispatcher implements Runnable {
    /**
     * Selects the target method: 0 to 6 run runFirst to runSeventh. Any other value, negative ones
     * included, runs runEighth.
     */
    public final int index;
    public final StreamOutputTTSConnection.AnonymousClass2 target;

    public TtsCallbackDispatcher(StreamOutputTTSConnection.AnonymousClass2 target, int i) {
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
        StreamOutputTTSConnection.AnonymousClass2 target = this.target;
        switch (i) {
            case 0:
                StreamOutputTTSConnection.AnonymousClass2.runFirst(target);
                return;
            case 1:
                StreamOutputTTSConnection.AnonymousClass2.runSecond(target);
                return;
            case 2:
                StreamOutputTTSConnection.AnonymousClass2.runThird(target);
                return;
            case 3:
                StreamOutputTTSConnection.AnonymousClass2.runFourth(target);
                return;
            case 4:
                StreamOutputTTSConnection.AnonymousClass2.runFifth(target);
                return;
            case 5:
                StreamOutputTTSConnection.AnonymousClass2.runSixth(target);
                return;
            case 6:
                StreamOutputTTSConnection.AnonymousClass2.runSeventh(target);
                return;
            default:
                StreamOutputTTSConnection.AnonymousClass2.runEighth(target);
                return;
        }
    }
}
