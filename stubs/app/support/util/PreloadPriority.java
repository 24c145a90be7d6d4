package app.support.util;

/** Stand-in for the video engine's resolutions (closed engine). */
public enum PreloadPriority {
    Standard, High, SuperHigh, ExtremelyHigh, Auto
}
