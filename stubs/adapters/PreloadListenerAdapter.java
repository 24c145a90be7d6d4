package adapters;

import app.support.util.PreloadTask;

import callbacks.LoadListener;

import vodapi.EventCallback;

/** Stand-in for the short-drama SDK's preload listener adapter (closed SDK). */
public final class PreloadListenerAdapter {
    public final int kind;
    public final PreloadTask task;
    public final LoadListener listener;
    public final EventCallback options;

    public PreloadListenerAdapter(int kind, PreloadTask task, LoadListener listener, EventCallback options) {
        this.kind = kind;
        this.task = task;
        this.listener = listener;
        this.options = options;
    }
}
