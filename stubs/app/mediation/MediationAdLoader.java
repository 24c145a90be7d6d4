// Stand-in for GroMore's mediation ad loader (closed ad SDK, not rebuilt): no ad network is here,
// so a load fills nothing and the app goes on.
package app.mediation;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class MediationAdLoader {
    public void loadAd(Context context, MediationAdSlotValueSet slot, KsNativeLoader loader) {
    }
}
