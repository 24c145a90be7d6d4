/*
 * Shared dark-theme colour ints, parsed once at class load by Color.parseColor, plus a 300
 * constant; the abstract class holds only statics.
 */
package app.theme;

import android.graphics.Color;

/**
 * 深色主题的颜色值常量。
 */
public abstract class ThemeColors {

    public static final int ANIMATION_DURATION_MS = 300;

    /**
     * 深色背景颜色 (#121212)。
     */
    public static final int BACKGROUND_DARK = Color.parseColor("#121212");

    /**
     * 半透明黑色 (约 33% 不透明度)。
     */
    public static final int OVERLAY_TRANSLUCENT = Color.parseColor("#55000000");

    /**
     * 半透明黑色 (约 50% 不透明度)。
     */
    public static final int OVERLAY_DARK = Color.parseColor("#7F000000");
}
