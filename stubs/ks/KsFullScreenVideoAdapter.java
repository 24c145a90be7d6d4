// Stand-in for GroMore's Kuaishou full-screen video adapter (closed ad SDK, not rebuilt): no ad
// ever loads, so there is nothing to show.
package ks;

import android.app.Activity;

public class KsFullScreenVideoAdapter {
    public void showAd(Activity activity) {
    }
}
