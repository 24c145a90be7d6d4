// Stand-in for GroMore's registry of loaders (closed ad SDK internals): the names of the loaders
// that have loaded.
package app.mediation;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistry {
    public static final Set<String> registered = ConcurrentHashMap.newKeySet();

    public static void register(Context context, String name) {
        registered.add(name);
    }
}
