// Stand-in for the closed PAI SDK's public target-ad API: the advertised app's compliance details.
package com.bytedance.sdk.pai.model.ad;

public class PAIComplianceInfo {
    public String appName;
    public String appVersion;
    public String developersName;
    public String permissions;
    public String privacyPolicyUrl;
    public String descUrl;
}
