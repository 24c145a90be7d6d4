/*
 * Thin forwarders: each static helper passes its arguments unchanged to the PlayerStats helper of
 * the same kind, and the constructor passes its flag to PlayerStats. Any skipping of unset or
 * empty values is decided there.
 */
package app.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The play stats under the name the video_playq report of app.diagnostics.TaskRunnable gives them,
 * with PlayerStats' helpers under the names it calls them by.
 */
public class PlayEvent extends PlayerStats {
    public PlayEvent(boolean sendImmediately) {
        super(sendImmediately);
    }

    public static void putIntIfSet(HashMap map, String key, int value) {
        putInt(map, key, value);
    }

    public static void putLongIfSet(HashMap map, String key, long value) {
        putLong(map, key, value);
    }

    public static void putFloatIfSet(HashMap map, String key, float value) {
        putFloat(map, key, value);
    }

    public static void putListIfNotEmpty(HashMap map, String key, ArrayList value) {
        putList(map, key, value);
    }

    /**
     * The string and map forms take the key first, unlike the int, long, float and list forms,
     * which take the map first.
     */
    public static void putStringIfNotEmpty(String key, String value, HashMap map) {
        putString(key, value, map);
    }

    public static void putMapIfNotEmpty(String key, HashMap map, Map value) {
        putMap(key, map, value);
    }
}
