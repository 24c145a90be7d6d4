// Stand-in for GroMore's Kuaishou splash listener (closed ad SDK, not rebuilt): the splash ad of
// an adapter hears its clicks and closes here.
package ks;

import com.kwad.sdk.api.KsSplashScreenAd;

import ksadapter.KsSplashAdLoader;

public class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashAdLoader adapter;

    public KsSplashInteractionListener(KsSplashAdLoader adapter) {
        this.adapter = adapter;
    }
}
