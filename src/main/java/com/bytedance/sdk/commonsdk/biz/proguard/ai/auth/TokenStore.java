/*
 * Keeps a JWT and its expire value in memory, backed by a shared-preferences store named
 * "ai_comm_jwt", so they survive restarts; reads happen once in the constructor and each save
 * writes both places.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.auth;

import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;

public class TokenStore {
    private String token;
    private long expireTime;
    private final SimpleSPUtils sp;

    public TokenStore() {
        this.sp = SimpleSPUtils.getInstance("ai_comm_jwt");
        // If nothing was saved yet, the token starts as the empty string and the expire value as
        // 0.
        token = sp.getString("token", "");
        expireTime = sp.getLong("expire", 0L);
    }

    public String getToken() {
        return token;
    }

    public void saveToken(String jwt, long validityMs) {
        token = jwt;
        // The argument is stored unchanged as the expire value; nothing is added to the current
        // time.
        expireTime = validityMs;
        sp.put("token", jwt);
        sp.put("expire", validityMs);
    }

    public long getExpireTime() {
        return expireTime;
    }
}
