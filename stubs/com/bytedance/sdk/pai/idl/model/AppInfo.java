// Stand-in for the closed PAI SDK's IDL model of an advertised app's compliance details.
package com.bytedance.sdk.pai.idl.model;

public class AppInfo {
    public String appName;
    public String appVersion;
    public String developersName;
    public String permissions;
    public String privacyPolicyUrl;
    public String descUrl;
}
