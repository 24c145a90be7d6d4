// Stand-in for GroMore's Kuaishou reward video adapter (closed ad SDK, not rebuilt): no ad ever
// loads, so there is nothing to show.
package ks;

import android.app.Activity;

public class KsRewardVideoAdapter {
    public void showAd(Activity activity) {
    }
}
