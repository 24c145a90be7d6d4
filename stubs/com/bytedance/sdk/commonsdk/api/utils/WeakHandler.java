// Stand-in for the closed ai_common bot SDK: a Handler that holds its receiver weakly.
package com.bytedance.sdk.commonsdk.api.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> target;

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        target = new WeakReference<>(handler);
    }

    /** Messages that arrive after the receiver was collected are dropped. */
    @Override
    public void handleMessage(Message msg) {
        IHandler handler = target.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
