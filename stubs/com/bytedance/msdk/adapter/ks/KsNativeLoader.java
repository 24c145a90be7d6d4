// Stand-in for GroMore's Kuaishou native ad loader (closed ad SDK, not rebuilt): it loads no ad.
package com.bytedance.msdk.adapter.ks;

public class KsNativeLoader {
}
