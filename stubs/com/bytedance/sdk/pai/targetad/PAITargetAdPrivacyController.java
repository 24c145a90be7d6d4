// Stand-in for the closed PAI SDK's public target-ad API: the privacy choices a host hands to the
// target-ad SDK when it starts.
package com.bytedance.sdk.pai.targetad;

public interface PAITargetAdPrivacyController {
}
