// Stand-in for the closed PAI SDK's IDL model of an ad's creative (see BidData).
package com.bytedance.sdk.pai.idl.model;

import java.util.List;

public class Creative {
    public Long creativeId;
    public CreativeType creativeType;
    public InteractionType interactionType;
    public ImageMode imageMode;
    public String title;
    public String description;
    public String icon;
    public String source;
    public String appName;
    public String buttonText;
    public String phoneNum;
    public Image image;
    public List<Image> imageList;
    public Video video;
    public AppInfo appInfo;
    public List<String> showUrl;
    public List<String> clickUrl;
    public String targetUrl;
    public String deeplinkUrl;
    public String downloadUrl;
    public String marketUrl;
    public List<TrackingEvent> trackingEvent;

    public static class Image {
        public String url;
    }

    public static class Video {
        public String videoUrl;
        public String coverUrl;
    }

    public static class TrackingEvent {
        public String event;
        public String url;
    }
}
