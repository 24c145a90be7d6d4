// Stand-in for GroMore's Kuaishou splash adapter (closed ad SDK, not rebuilt): no ad ever loads,
// so splashScreenAd stays null.
package ks;

import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashAdapter {
    public KsSplashScreenAd splashScreenAd;
}
