/*
 * Wraps one JSONObject config. The static ConcurrentHashMap is shared by every caller and lets
 * threads put and get without extra locking; a null key or value makes it throw.
 */
package monitor;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** The crash SDK's cloud config of one app id. */
public final class ConfigEntry {
    public static final ConcurrentHashMap<String, ConfigEntry> configs = new ConcurrentHashMap<>();
    public final JSONObject json;

    public ConfigEntry(JSONObject json) {
        this.json = json;
    }
}
