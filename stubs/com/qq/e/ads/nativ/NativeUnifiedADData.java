// Stand-in for the GDT ad SDK's native ad data (closed ad SDK; no ad is ever loaded here).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
