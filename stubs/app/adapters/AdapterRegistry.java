// Stand-in for the video engine's play adapter registry (closed engine internals): the adapter's
// screen state, which a report without a previous screen resets.
package app.adapters;

public final class AdapterRegistry {
    public static final AdapterRegistry adapter = new AdapterRegistry();

    public String screenName = "";

    public void reset() {
        screenName = "";
    }
}
