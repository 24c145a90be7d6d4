/*
 * A Runnable that, when run, calls one static dispatcher of a BotAsrSocketListener, chosen by the
 * case index fixed at construction.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch.BotAsrConnection.BotAsrSocketListener;

public final class AsrListenerTask implements Runnable {
    /**
     * Fixed at construction, so a task always calls the same dispatcher each time it runs.
     */
    public final int caseIndex;
    public final BotAsrSocketListener listener;

    public AsrListenerTask(BotAsrSocketListener botAsrSocketListener, int i) {
        this.caseIndex = i;
        this.listener = botAsrSocketListener;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        BotAsrSocketListener botAsrSocketListener = this.listener;
        // Indexes 0 to 9 each select their own dispatcher; any other value, negative ones
        // included, calls dispatchComplete.
        switch (i) {
            case 0:
                BotAsrSocketListener.dispatchParamsError(botAsrSocketListener);
                return;
            case 1:
                BotAsrSocketListener.dispatchUnknownError(botAsrSocketListener);
                return;
            case 2:
                BotAsrSocketListener.dispatchWithMessage(botAsrSocketListener);
                return;
            case 3:
                BotAsrSocketListener.dispatchUnknownErrorAlt(botAsrSocketListener);
                return;
            case 4:
                BotAsrSocketListener.dispatchStart(botAsrSocketListener);
                return;
            case 5:
                BotAsrSocketListener.dispatchNoResult(botAsrSocketListener);
                return;
            case 6:
                BotAsrSocketListener.dispatchStop(botAsrSocketListener);
                return;
            case 7:
                BotAsrSocketListener.dispatchNotifyEmpty(botAsrSocketListener);
                return;
            case 8:
                BotAsrSocketListener.dispatchBizError(botAsrSocketListener);
                return;
            case 9:
                BotAsrSocketListener.dispatchServerError(botAsrSocketListener);
                return;
            default:
                BotAsrSocketListener.dispatchComplete(botAsrSocketListener);
                return;
        }
    }
}
