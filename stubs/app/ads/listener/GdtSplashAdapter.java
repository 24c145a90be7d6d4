// Stand-in for GroMore's GDT splash adapter (closed ad SDK, not rebuilt): no ad network is here,
// so gdtSplashAd stays null and nothing is shown.
package app.ads.listener;

import android.view.ViewGroup;

public class GdtSplashAdapter {
    public Object gdtSplashAd;

    public void showInContainer(ViewGroup container) {
    }
}
