// Stand-in for the closed ai_common bot SDK: named SharedPreferences of the SDK's context.
package com.bytedance.sdk.commonsdk.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alralin.sdk.ai_common.utils.AIUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SimpleSPUtils {
    private static final Map<String, SimpleSPUtils> INSTANCES = new ConcurrentHashMap<>();

    private final SharedPreferences sp;

    private SimpleSPUtils(String name) {
        sp = AIUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SimpleSPUtils getInstance(String name) {
        return INSTANCES.computeIfAbsent(name, SimpleSPUtils::new);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
