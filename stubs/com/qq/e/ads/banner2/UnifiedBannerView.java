// Stand-in for the GDT ad SDK's banner view (closed ad SDK): no ad fills it, so it has no eCPM.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
