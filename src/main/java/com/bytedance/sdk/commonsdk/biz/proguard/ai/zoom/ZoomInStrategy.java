/*
 * Strategy that applies when the gesture value falls below the reference matrix's scale, and maps
 * that value to a fraction from 0 to 1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.FloatCompare;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixScales;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.ScaleStrategy;

import renneLix.TransitionMode;

public class ZoomInStrategy extends ScaleStrategy {
    private float scale;
    private float halfScale;

    /**
     * scale and halfScale are taken once from this matrix, while canApply reads the scale of the
     * field again on every call.
     */
    public ZoomInStrategy(Matrix matrix) {
        super(matrix);
        scale = MatrixScales.scaleOf(matrix);
        halfScale = scale * 0.5f;
    }

    @Override
    public boolean canApply(TransitionMode mode, float velocity, RectF transRect, RectF endRect, float translationY) {
        // Applies when velocity is at most 80% of the matrix scale; for example, scale 2 accepts
        // velocity up to 1.6.
        if (FloatCompare.lessOrEqual(velocity, MatrixScales.scaleOf(matrix) * 0.8f)) {
            return true;
        }
        return false;
    }

    @Override
    public float computeScale(float velocity, float scale, RectF transRect, RectF endRect, float translationY) {
        // Trace: stored scale 2 gives halfScale 1; with argument 0.5 the base is 1, and velocity
        // 1.5 gives (1.5-1)/1 = 0.5, while 1 or less gives 0 and 2 or more gives 1.
        float base = Math.max(halfScale, scale);
        if (FloatCompare.lessOrEqual(velocity, base)) {
            return 0;
        }
        if (FloatCompare.greaterOrEqual(velocity, this.scale)) {
            return 1;
        }
        float relativeScale = (velocity - base) / base;
        return Math.abs(relativeScale);
    }
}
