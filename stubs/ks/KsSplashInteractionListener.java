// Stand-in for GroMore's Kuaishou splash listener (closed ad SDK, not rebuilt): the splash ad of
// an adapter hears its clicks and closes here.
package ks;

import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashAdapter adapter;

    public KsSplashInteractionListener(KsSplashAdapter adapter) {
        this.adapter = adapter;
    }
}
