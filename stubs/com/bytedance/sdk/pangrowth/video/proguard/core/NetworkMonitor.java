/*
 * Keeps listeners without duplicates and passes each connectivity change to all of them, but only
 * between start and stop.
 */
package com.bytedance.sdk.pangrowth.video.proguard.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the short-drama SDK's network monitor (closed SDK): keeps its listeners and tells
 * them of a network change while it is started.
 */
public final class NetworkMonitor {
    public interface Listener {
        void onNetworkChanged(boolean connected);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean hasListener(Listener listener) {
        return listeners.contains(listener);
    }

    public void notifyChanged(boolean connected) {
        if (!started) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onNetworkChanged(connected);
        }
    }
}
