// Stand-in for GroMore's Kuaishou interstitial adapter (closed ad SDK, not rebuilt): no ad ever
// loads, so interstitialAd stays null.
package ks;

import com.kwad.sdk.api.KsInterstitialAd;

public class KsInterstitialAdapter {
    public KsInterstitialAd interstitialAd;
    public boolean muted;

    public boolean isMuted() {
        return muted;
    }
}
