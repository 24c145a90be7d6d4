// Stand-in for the closed PAI SDK's IDL model of the requesting app in a bid request.
package com.bytedance.sdk.pai.idl.model;

public class App {
    public String apkSign;
    public String packageName;
    public String version;
    public boolean isPaidApp;
    public int personalAdsType;
}
