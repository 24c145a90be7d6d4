// Stand-in for the QQ Connect SDK's server config (closed SDK): the last config saved and whether
// an update runs.
package open;

import org.json.JSONObject;

public final class ConfigManager {
    public volatile int updateState;
    public JSONObject config = new JSONObject();

    public static void saveConfig(ConfigManager manager, JSONObject json) {
        if (json != null) {
            manager.config = json;
        }
    }
}
