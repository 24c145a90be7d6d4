// Stand-in for GroMore's adapter init settings (closed ad SDK internals): the app id.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationInitConfig {
    public String appId;
}
