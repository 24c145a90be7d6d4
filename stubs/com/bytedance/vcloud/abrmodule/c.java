package com.bytedance.vcloud.abrmodule;

/** Stand-in for the ABR module's log switch (closed SDK): keeps the log level. */
public final class c {
    public static volatile int logLevel;

    public static void a(int level) {
        logLevel = level;
    }
}
