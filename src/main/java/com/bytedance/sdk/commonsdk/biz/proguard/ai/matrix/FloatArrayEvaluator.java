/*
 * Animator evaluator that blends two float arrays linearly, element by element.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix;

import android.animation.TypeEvaluator;

public class FloatArrayEvaluator implements TypeEvaluator<float[]> {
    private float[] values;

    /**
     * If result is non-null, that same array is filled and returned on every call. If it is null,
     * each call allocates a new array.
     */
    public FloatArrayEvaluator(float[] result) {
        values = result;
    }

    @Override
    public float[] evaluate(float v, float[] o, float[] t1) {
        return interpolate(v, o, t1);
    }

    public float[] interpolate(float fraction, float[] startValue, float[] endValue) {
        float[] result = values;
        if (result == null) {
            result = new float[startValue.length];
        }
        // The loop length follows result, so both inputs need at least that many elements. For
        // example, fraction 0.25 between 2 and 6 gives 2 + 0.25*4 = 3.
        for (int i = 0; i < result.length; ++i) {
            float start = startValue[i];
            float end = endValue[i];
            result[i] = start + (fraction * (end - start));
        }

        return result;
    }
}
