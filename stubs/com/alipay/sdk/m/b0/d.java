// Stand-in for an Alipay SDK internal (closed SDK): the H5 pay page's holder of its activity,
// which a posted task finishes.
package com.alipay.sdk.m.b0;

import android.app.Activity;

public final class d {
    public final Activity oOOooşoOOooವş;

    public d(Activity activity) {
        this.oOOooşoOOooವş = activity;
    }
}
