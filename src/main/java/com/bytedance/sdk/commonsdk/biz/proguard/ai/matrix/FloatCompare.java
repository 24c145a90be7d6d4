package com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix;

/** Float comparisons that treat values closer than EPSILON as equal. */
public final class FloatCompare {
    public static final float EPSILON = 1e-4f;

    private FloatCompare() {
    }

    public static boolean equal(float a, float b) {
        return Math.abs(a - b) <= EPSILON;
    }

    public static boolean lessOrEqual(float a, float b) {
        return a <= b + EPSILON;
    }

    public static boolean greaterOrEqual(float a, float b) {
        return a >= b - EPSILON;
    }

    /** Whether value is no farther from 0 than tolerance. */
    public static boolean withinTolerance(float value, float tolerance) {
        return Math.abs(value) <= tolerance + EPSILON;
    }
}
