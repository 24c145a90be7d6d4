// Stand-in for GroMore's ad slot settings of the GDT adapter (closed ad SDK internals): the slot id
// of a load.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationAdSlotValueSet {
    public String slotId;
    public boolean serverBidding;

    public boolean isServerBidding() {
        return serverBidding;
    }
}
