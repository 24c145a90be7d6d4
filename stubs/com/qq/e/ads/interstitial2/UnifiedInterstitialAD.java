// Stand-in for the GDT ad SDK's interstitial ad (closed ad SDK; no ad is ever shown here).
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
