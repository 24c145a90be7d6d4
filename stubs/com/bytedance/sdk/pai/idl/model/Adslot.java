// Stand-in for the closed PAI SDK's IDL models of a bid request: the ad slot and its accepted sizes.
package com.bytedance.sdk.pai.idl.model;

import java.util.List;

public class Adslot {
    public String id;
    public int adtype;
    public int pos;
    public List<AcceptedSize> acceptedSize;
    public boolean isSupportDpl;
    public boolean isSupportUlink;
    public boolean isFilterUnlistedPackage;
    public List<Integer> acceptedInteractionType;
    public long minimumCpm;
    public int adCount;
    public int videoMinDuration;
    public int videoMaxDuration;
    public List<String> supportPackage;
}
