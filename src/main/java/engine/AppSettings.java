/*
 * Wraps a parameter map and returns it as given.
 */
package engine;

import java.util.Map;

/** The AppLog settings of one engine; its parameters key the engine in RegistryHolder. */
public final class AppSettings {
    private final Map<String, Object> paramMap;

    public AppSettings(Map<String, Object> paramMap) {
        // The map is kept by reference, so later changes by the caller show through getParamMap.
        this.paramMap = paramMap;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }
}
