// Stand-in for the closed target-ad SDK's show tracker: an empty view put into an ad's container.
// While asked to check, its handler (ad.bid.AppContext, mode 0) looks every checkInterval ms
// whether the container is on screen and then reports the show of the callback's ad.
package com.alralin.ad.model;

import ad.bid.AppContext;
import ad.bid.ViewHandler;
import android.content.Context;
import android.os.Looper;
import android.view.View;

public class EmptyView extends View implements ViewHandler {
    public final AppContext handler = new AppContext(Looper.getMainLooper(), this);
    public final View targetView;
    public boolean checking;
    public long checkInterval = 1000L;
    public Object showCallback;

    public EmptyView(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
    }

    public void setCallback(Object callback) {
        showCallback = callback;
    }

    public void setNeedCheckingShow(boolean need) {
        checking = need;
        handler.removeMessages(1);
        if (need) {
            handler.sendEmptyMessage(1);
        }
    }
}
