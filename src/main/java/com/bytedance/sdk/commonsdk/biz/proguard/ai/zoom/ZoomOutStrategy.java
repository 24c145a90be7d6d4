/*
 * Strategy driven by vertical drag. It accepts any matrix and takes that matrix's scale as its
 * base. The drag distance, relative to the end rect's height, becomes a fraction and an
 * interpolated scale.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.FloatCompare;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixScales;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.ScaleStrategy;

import renneLix.TransitionMode;

public class ZoomOutStrategy extends ScaleStrategy {
    private float baseScale = 0;

    public ZoomOutStrategy() {
        super(null);
    }

    /**
     * Always matches, and as a side effect adopts the given matrix and its scale as the base;
     * until this is called, baseScale stays 0 for getMaxScale.
     */
    @Override
    public boolean matchesMatrix(Matrix matrix) {
        this.matrix = matrix;
        baseScale = MatrixScales.scaleOf(matrix);
        return true;
    }

    @Override
    public float computeScale(float velocity, float scale, RectF transRect, RectF endRect, float translationY) {
        // For an end height of 400 and translationY -100, the ratio is 0.25 and the result is
        // 0.75; a drag past the full height is clamped and gives 0.
        float height = 1f * endRect.height();
        float ratio = Math.abs(translationY) / height;
        ratio = Math.min(1, ratio);
        return 1 - ratio;
    }

    @Override
    public float getMaxScale(float velocity, float scale, RectF startRect, RectF endRect, float translationY) {
        // For example, with baseScale 1, scale 2 and ratio 0.25, the result is 1.25.
        float height = 1f * endRect.height();
        float ratio = Math.abs(translationY) / height;
        ratio = Math.min(1, ratio);
        // 按位移比例在基础缩放与 scale 之间插值
        return (scale - baseScale) * ratio + baseScale;
    }

    @Override
    public boolean canApply(TransitionMode mode, float velocity, RectF transRect, RectF endRect, float translationY) {
        float relTranslationY = Math.abs(translationY);
        // The threshold is a tenth of the end rect's height, for example 40 for a height of 400,
        // and the comparison itself is done by FloatCompare.withinTolerance.
        float threshold = 0.1f * endRect.height();
        if (FloatCompare.withinTolerance(relTranslationY, threshold)) {
            return true;
        }
        return false;
    }
}
