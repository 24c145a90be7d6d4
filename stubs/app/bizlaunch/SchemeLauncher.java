// Stand-in for an Alipay SDK internal (closed SDK): starts the wallet by its scheme and keeps the
// outcome.
package app.bizlaunch;

import android.app.Activity;

import biz.BizContext;

public final class SchemeLauncher {
    public final Activity activity;
    public final BizContext bizContext;
    public volatile String result;

    public SchemeLauncher(Activity activity, BizContext bizContext) {
        this.activity = activity;
        this.bizContext = bizContext;
    }
}
