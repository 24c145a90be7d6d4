/*
 * Lazily creates one shared instance through getInstance, which carries a public player event
 * dispatcher field.
 */
package com.alralin.video.vod;

public final class AdapterRegistry {
    public playerevents.EventDispatcher playerListener;
    public static volatile AdapterRegistry cachedHashBytes;

    public static AdapterRegistry getInstance() {
        if (cachedHashBytes == null) {
            synchronized (AdapterRegistry.class) {
                // Rechecked under the class lock so that threads racing past the first check
                // create only one instance.
                if (cachedHashBytes == null) {
                    cachedHashBytes = new AdapterRegistry();
                }
            }
        }
        return cachedHashBytes;
    }
}
