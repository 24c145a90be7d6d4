package com.bytedance.sdk.commonsdk.biz.proguard.ai.e;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.FillFitTransform;

/** Crops the image to fill the target rect, centred, as a thumbnail shows it. */
public class a_2 implements b {
    @Override
    public Matrix a(RectF imageRect, Rect target) {
        return new Matrix(new FillFitTransform(new RectF(target), imageRect).getMatrix());
    }
}
