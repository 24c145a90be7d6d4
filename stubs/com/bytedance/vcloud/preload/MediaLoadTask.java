// Stand-in for the video engine's media load task (closed engine): the key of what it loads.
package com.bytedance.vcloud.preload;

public class MediaLoadTask {
    public String key;
}
