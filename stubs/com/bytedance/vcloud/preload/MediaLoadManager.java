package com.bytedance.vcloud.preload;

/** Stand-in for the preload module's manager (closed SDK): keeps its log switches. */
public final class MediaLoadManager {
    public int logFlag;
    public int logLevel;

    public void a(int flag, int level) {
        logFlag = flag;
        logLevel = level;
    }
}
