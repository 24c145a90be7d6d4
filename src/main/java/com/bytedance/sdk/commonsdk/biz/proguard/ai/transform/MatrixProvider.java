package com.bytedance.sdk.commonsdk.biz.proguard.ai.transform;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

/** Supplies the matrix that places an image in a view. */
public interface MatrixProvider {
    @NonNull
    Matrix getMatrix();
}
