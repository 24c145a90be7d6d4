// Stand-in for a GroMore Kuaishou adapter loader (closed ad SDK, not rebuilt): no ad network is
// here, so a load never fills.
package app.ksadapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class KsSlotPreloader {
    public void load(Context context, MediationAdSlotValueSet slot) {
    }
}
