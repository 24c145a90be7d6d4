// Stand-in for the crash SDK's per-app monitor (closed SDK internals): its app id and the tags
// that its reports carry.
package com.ralnevan.insight;

import java.util.concurrent.ConcurrentHashMap;

public final class MonitorCrash {
    public final String aid;
    public final ConcurrentHashMap<String, String> tags = new ConcurrentHashMap<>();

    public MonitorCrash(String aid) {
        this.aid = aid;
    }

    public MonitorCrash addTags(String key, String value) {
        tags.put(key, value);
        return this;
    }
}
