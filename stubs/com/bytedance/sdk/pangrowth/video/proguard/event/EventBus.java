/*
 * Delivers each posted event on the caller's thread to every registered listener, each registered
 * at most once.
 */
package com.bytedance.sdk.pangrowth.video.proguard.event;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the short-drama SDK's event bus (closed SDK): posts each event to its listeners. */
public final class EventBus {
    public interface Listener {
        void onEvent(Event event);
    }

    private static final EventBus INSTANCE = new EventBus();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(Event event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
