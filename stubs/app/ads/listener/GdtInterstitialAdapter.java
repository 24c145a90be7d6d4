// Stand-in for GroMore's GDT interstitial adapter (closed ad SDK, not rebuilt): no ad network is
// here, so a load never fills and interstitialAd stays null.
package app.ads.listener;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInterstitialAdapter {
    public UnifiedInterstitialAD interstitialAd;

    public void loadAd(Context context) {
    }
}
