// Stand-in for the Alipay SDK's server-sent settings (closed SDK): no server sends any, so the
// defaults hold.
package config;

public final class DynamicConfig {
    private static final DynamicConfig INSTANCE = new DynamicConfig();

    /** Whether a pay call ends as canceled when its pay screen was never created. */
    public boolean quitOnNotCreated = true;

    public static DynamicConfig getInstance() {
        return INSTANCE;
    }
}
