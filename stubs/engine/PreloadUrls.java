package engine;

/** Stand-in for the video engine's preload URL list (closed engine). */
public final class PreloadUrls {
    public String[] urls;
}
