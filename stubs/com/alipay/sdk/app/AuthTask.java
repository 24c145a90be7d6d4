// Stand-in for the Alipay sign-in task (sign-in service, not rebuilt): it shows no page and no
// loading view.
package com.alipay.sdk.app;

import android.app.Activity;

public final class AuthTask {
    public final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Closes the task's loading view; the stand-in shows none. */
    public static void a(AuthTask task) {
    }
}
