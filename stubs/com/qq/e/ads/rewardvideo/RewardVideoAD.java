// Stand-in for the GDT ad SDK's video ad (closed ad SDK; no ad is ever shown here).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

public class RewardVideoAD {
    private int bidEcpm = -1;

    public int getECPM() {
        return -1;
    }

    public void setBidECPM(int ecpm) {
        bidEcpm = ecpm;
    }

    /** No ad is loaded here, so there is nothing to show. */
    public void show(Activity activity) {
    }

    public void showAD(Activity activity) {
    }
}
