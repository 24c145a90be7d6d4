// Stand-in for the crash SDK's report upload task (closed SDK internals): mode 1 posts a Java
// crash report, any other mode an event, through the uploader.
package com.ralnevan.insight.upload;

import org.json.JSONObject;

public final class O0Oo0u169O0Oo0uc92u169_2 implements Runnable {
    private final JSONObject report;
    private final int mode;

    public O0Oo0u169O0Oo0uc92u169_2(JSONObject report, int mode) {
        this.report = report;
        this.mode = mode;
    }

    @Override
    public void run() {
        O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę().upload(mode == 1 ? "/crash/java" : "/crash/event", report);
    }
}
