/*
 * A plain holder: the constructor sets the activity and the timeout handler, while paramMap starts
 * null and nothing here assigns it.
 */
package BribeDex;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.m.b0.a;

/**
 * The Alipay H5 pay page's loading state: its dialog (built on first show), the activity it shows
 * on, and the handler whose message 1 times the dialog out.
 */
public final class AdapterRegistry {
    public a.d paramMap;
    public final Activity cachedHashBytes;
    public final Handler statClass;

    public AdapterRegistry(Activity activity, Handler timeoutHandler) {
        this.cachedHashBytes = activity;
        this.statClass = timeoutHandler;
    }
}
