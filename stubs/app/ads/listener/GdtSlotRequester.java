// Stand-in for a GroMore GDT adapter loader (closed ad SDK, not rebuilt): no ad network is here,
// so a load never fills; cache holds loaded ads by slot and stays empty.
package app.ads.listener;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.HashMap;

public class GdtSlotRequester {
    public static final HashMap<String, Object> cache = new HashMap<>();

    public void load(Context context, MediationAdSlotValueSet slot) {
    }
}
