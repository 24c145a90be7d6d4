/*
 * Animator evaluator that blends all nine values of two Android matrices linearly.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {
    /**
     * The scratch arrays and result are reused, so every evaluate call returns the same Matrix,
     * overwritten on the next call; concurrent animations sharing one evaluator write into that
     * one Matrix.
     */
    private float[] fromValues = new float[9];
    private float[] toValues = new float[9];
    private Matrix result = new Matrix();

    public MatrixEvaluator() {
    }

    public Matrix interpolate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(fromValues);
        endValue.getValues(toValues);

        for (int i = 0; i < 9; ++i) {
            float start = fromValues[i];
            float end = toValues[i];
            // Writing the blend back into toValues works because each slot's end value is read
            // just before it is replaced.
            toValues[i] = start + (fraction * (end - start));
        }
        result.setValues(toValues);
        return result;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Matrix) startValue, (Matrix) endValue);
    }

}
