// Stand-in for GroMore's GDT adapter configuration (closed ad SDK, not rebuilt).
package com.bytedance.msdk.adapter.gdt;

public class GdtAdapterConfiguration {
}
