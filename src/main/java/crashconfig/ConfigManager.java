/*
 * Reads crash SDK switches as integers from SettingsReader by key path.
 */
package crashconfig;

import settings.SettingsReader;

/** Switches of the crash SDK, read from its settings. */
public final class ConfigManager {
    private ConfigManager() {
    }

    public static boolean isLooperMonitorDisabled() {
        // Only the value 1 disables the looper monitor; any other value leaves it on.
        return SettingsReader.getInt("custom_event_settings", "npth_simple_setting", "disable_looper_monitor") == 1;
    }

    public static int getSetting(String... keys) {
        return SettingsReader.getInt(keys);
    }

    /** Native crashes are reported for an app id unless its setting turns them off. */
    public static boolean isNativeCrashEnabled(String aid) {
        // Keyed by app id, so each aid is switched on its own; any value but 1 keeps native
        // crashes on.
        return SettingsReader.getInt("custom_event_settings", "disable_native_crash", aid) != 1;
    }
}
