// Stand-in for the crash SDK's crash kinds (closed SDK internals).
package com.ralnevan.insight;

public enum CrashType {
    JAVA, LAUNCH, CUSTOM_JAVA, NATIVE, EXIT, PORTRAIT
}
