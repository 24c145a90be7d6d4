/*
 * Base for the zoom strategies, each holding a reference matrix. Each one decides whether it
 * applies to a transition and what fraction and scale a gesture value gives. By default the max
 * scale is 1, the min scale is -1, and canApply is false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import renneLix.TransitionMode;

public abstract class ScaleStrategy {
    public Matrix matrix;

    public ScaleStrategy(Matrix matrix) {
        this.matrix = matrix;
    }

    public abstract float computeScale(float velocity, float scale, RectF transRect, RectF endRect, float translationY);

    public float getMaxScale(float velocity, float scale, RectF startRect, RectF endRect, float translationY) {
        return 1;
    }

    public float getMinScale(RectF transRect, RectF endRect) {
        return -1;
    }

    public boolean canApply(TransitionMode mode, float velocity, RectF transRect, RectF endRect, float translationY) {
        return false;
    }

    /**
     * The default match compares the stored matrix with the given one through
     * MatrixScales.sameScale.
     */
    public boolean matchesMatrix(Matrix matrix) {
        return MatrixScales.sameScale(this.matrix, matrix);
    }
}
