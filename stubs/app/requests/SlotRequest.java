// Stand-in for the GroMore Kuaishou adapter's slot request (closed ad SDK internals): the loader
// that looks up an ad slot by its id.
package app.requests;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class SlotRequest {
    public interface SlotLoader {
        MediationAdSlotValueSet getAdSlot(String slotId);
    }

    public SlotLoader slotLoader;
}
