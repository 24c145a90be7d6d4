// Stand-in for a GroMore GDT adapter loader (closed ad SDK, not rebuilt): no ad network is here,
// so a load never fills.
package app.ads.listener;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

public class GdtSlotLoader {
    public void load(MediationAdSlotValueSet slot, Context context) {
    }
}
