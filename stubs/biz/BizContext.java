// Stand-in for an Alipay SDK internal (closed SDK): the context of one pay call, with its
// statistics and the state of its pay screen.
package biz;

import android.content.Context;

import diagnostics.ErrorStats;

public final class BizContext {
    public final Context context;
    public final ErrorStats errorStats = new ErrorStats();
    public volatile boolean activityCreated;
    public volatile boolean resultSent;

    public BizContext(Context context) {
        this.context = context;
    }
}
