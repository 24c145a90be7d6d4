// Stand-in for the GDT ad SDK's interstitial ad (closed ad SDK; no ad is ever shown here).
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    /** No ad is loaded here, so there is nothing to show. */
    public void showFullScreenAD(Activity activity) {
    }
}
