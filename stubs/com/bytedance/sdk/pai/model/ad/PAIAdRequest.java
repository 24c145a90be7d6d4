// Stand-in for the closed PAI SDK's public target-ad API: an ad request (slot, user, app, query).
package com.bytedance.sdk.pai.model.ad;

import java.util.ArrayList;
import java.util.List;

public class PAIAdRequest {
    public String uid;
    public String query;
    public Adslot adslot;
    public User user;
    public App app;

    public static class Adslot {
        public String id;
        public int adType;
        public int pos;
        public List<AcceptedSize> acceptedSize = new ArrayList<>();
        public boolean supportDp;
        public boolean supportUlink;
        public boolean filterUnlistedPackage;
        public List<Integer> acceptedInteractionType;
        public long minimumCpm;
        public int adCount = 1;
        public int videoMinDuration;
        public int videoMaxDuration;
        public List<String> supportPkg;

        public boolean isSupportDp() { return supportDp; }
        public boolean isSupportUlink() { return supportUlink; }
        public boolean isFilterUnlistedPackage() { return filterUnlistedPackage; }
        public List<Integer> getAcceptedInteractionType() { return acceptedInteractionType; }
        public long getMinimumCpm() { return minimumCpm; }
        public int getAdCount() { return adCount; }
        public int getVideoMinDuration() { return videoMinDuration; }
        public int getVideoMaxDuration() { return videoMaxDuration; }
        public List<String> getSupportPkg() { return supportPkg; }
    }

    public static class AcceptedSize {
        public int creativeType;
        public int width;
        public int height;
    }

    public static class User {
        public int gender;
        public int age;
        public List<String> keywords;
    }

    public static class App {
        public String version;
        public boolean isPaidApp;
        public int personalAdsType;
    }
}
