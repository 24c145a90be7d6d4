// Stand-in for GroMore's GDT video adapter (closed ad SDK, not rebuilt): no ad network is here,
// so a load never fills and liteAd stays null.
package app.ads.listener;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class GdtLiteAdAdapter {
    public final MediationAdSlotValueSet adSlot;
    public RewardVideoAD liteAd;

    public GdtLiteAdAdapter(MediationAdSlotValueSet adSlot) {
        this.adSlot = adSlot;
    }

    public void loadAd(Context context) {
    }
}
