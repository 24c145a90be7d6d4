// Stand-in for a GroMore Kuaishou adapter loader (closed ad SDK, not rebuilt): no ad network is
// here, so a load never fills.
package app.ksadapter;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class KsSlotFetcher {
    public void load(MediationAdSlotValueSet slot) {
    }
}
