package verify;

import engine.AdapterRegistry;

import org.json.JSONObject;

/** Checks that an event has gone out through the engine. */
public final class EventVerifier {
    private EventVerifier() {
    }

    public static boolean verify(AdapterRegistry registry, JSONObject params, String eventName) {
        return registry != null && eventName != null && registry.sentEvents.contains(eventName);
    }
}
