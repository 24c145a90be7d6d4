// Stand-in for GroMore's GDT adapter start (closed ad SDK, not rebuilt): it keeps the settings; no
// ad network starts.
package app.ads.listener;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class GdtInitializer {
    public MediationInitConfig config;

    public void initSdk(MediationInitConfig config) {
        this.config = config;
    }
}
