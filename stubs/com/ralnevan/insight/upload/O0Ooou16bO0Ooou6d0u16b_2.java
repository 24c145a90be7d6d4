// Stand-in for the crash SDK's uploader (closed SDK internals): one per process; posts a crash
// report (a JSON with "data" and "header") to the collector as a gzip multipart body.
package com.ralnevan.insight.upload;

import com.ralnevan.insight.runtime.ConfigManager;

import org.json.JSONObject;

public final class O0Ooou16bO0Ooou6d0u16b_2 {
    private static final O0Ooou16bO0Ooou6d0u16b_2 INSTANCE = new O0Ooou16bO0Ooou6d0u16b_2();

    public static O0Ooou16bO0Ooou6d0u16b_2 oOooOęoOooOၑę() {
        return INSTANCE;
    }

    /** Posts the report to the collector at path; true when it answers code 0. */
    public boolean upload(String path, JSONObject report) {
        try {
            MultipartRequest request = new MultipartRequest(ConfigManager.collector() + path, null, true);
            request.addField("json", report.toString());
            return new JSONObject(request.execute()).optInt("code", -1) == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
