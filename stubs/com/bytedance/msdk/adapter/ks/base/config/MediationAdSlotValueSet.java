// Stand-in for GroMore's ad slot settings (closed ad SDK internals): the slot id of a load.
package com.bytedance.msdk.adapter.ks.base.config;

public class MediationAdSlotValueSet {
    public String slotId;
}
