// Stand-in for GroMore's GDT reward video adapter (closed ad SDK, not rebuilt): no ad network is
// here, so a load never fills and rewardVideoAd stays null.
package app.ads.listener;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class GdtRewardVideoAdapter {
    public RewardVideoAD rewardVideoAd;

    public void loadAd(Context context) {
    }
}
