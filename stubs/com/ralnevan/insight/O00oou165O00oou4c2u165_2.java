// Stand-in for the crash SDK's per-app instance (closed SDK internals): its app id and common
// parameters, and the summary it adds to a crash body. The static map holds the cache keys of
// the listening instances.
package com.ralnevan.insight;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class O00oou165O00oou4c2u165_2 {
    public static ConcurrentHashMap oOoOŞoOoO๓Ş = new ConcurrentHashMap();
    /** The monitor of the app's own id, once the app sets one up. */
    public static MonitorCrash oOoooĚoOoooюĚ;

    private final String aid;
    private final ICommonParams params;

    public O00oou165O00oou4c2u165_2(String aid, ICommonParams params) {
        this.aid = aid;
        this.params = params;
    }

    /** The app id. */
    public String O0O0oŦO0O0oࢼŦ() {
        return aid;
    }

    /** This instance's part of a crash body: app id, crash kind and its common parameters. */
    public JSONObject oOoOŞoOoO๓Ş(CrashType type, Object extra, boolean withParams) {
        JSONObject json = new JSONObject();
        try {
            json.put("aid", aid);
            json.put("crash_type", type.name());
            if (params != null) {
                json.put("common_params", new JSONObject(params.getCommonParams()));
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
