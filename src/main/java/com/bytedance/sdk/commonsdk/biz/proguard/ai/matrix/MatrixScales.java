package com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix;

import android.graphics.Matrix;

/** Scale of a matrix, rotation included. */
public final class MatrixScales {
    private MatrixScales() {
    }

    public static float scaleOf(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /** False when either matrix is null. */
    public static boolean sameScale(Matrix a, Matrix b) {
        return a != null && b != null && FloatCompare.equal(scaleOf(a), scaleOf(b));
    }
}
