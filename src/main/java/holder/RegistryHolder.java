/*
 * Maps each key to one lazily created holder through ConcurrentHashMap.computeIfAbsent, so threads
 * that ask at the same time with equal keys get the same instance. The volatile registry field
 * starts null and is set by callers, and holders are never removed from the private map.
 */
package holder;

import engine.AdapterRegistry;

import java.util.concurrent.ConcurrentHashMap;

/** One holder per engine parameter set; it holds the engine registered for those parameters. */
public final class RegistryHolder {
    private static final ConcurrentHashMap<Object, RegistryHolder> HOLDERS = new ConcurrentHashMap<>();

    public volatile AdapterRegistry registry;

    public static RegistryHolder get(Object key) {
        return HOLDERS.computeIfAbsent(key, k -> new RegistryHolder());
    }
}
