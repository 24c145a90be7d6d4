/*
 * Holds one engine's shared pieces and publishes itself in RegistryHolder, under the settings'
 * parameter map, when constructed.
 */
package engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import holder.RegistryHolder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The AppLog engine that the workers run for: its context, settings, config and handler, and the
 * names of the events it has sent. It registers itself under its settings' parameters.
 */
public final class AdapterRegistry {
    public final Context context;
    public final AppSettings settings;
    public AppConfig config;
    public final Handler handler;
    /**
     * A copy-on-write set, so workers can add and iterate event names at the same time without
     * locking.
     */
    public final Set<String> sentEvents = new CopyOnWriteArraySet<>();

    public AdapterRegistry(Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
        // Posted work runs on the main thread, whichever thread builds the registry.
        this.handler = new Handler(Looper.getMainLooper());
        // Overwrites the holder's registry with this object before the constructor returns; config
        // is still null at that point.
        RegistryHolder.get(settings.getParamMap()).registry = this;
    }
}
