/*
 * The constructor builds the matrix once, and getMatrix hands back that same instance on every
 * call. The matrix moves the image rect's corner to the origin, scales it evenly, then shifts it
 * so it sits centred in the view rect.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/** Scales the image to fit the view (up or down) and centres it. */
public class CenterFitTransform implements MatrixProvider {
    private final Matrix matrix = new Matrix();

    public CenterFitTransform(RectF viewRect, RectF imageRect) {
        // The smaller ratio wins so that both sides fit. A 1000x500 view at (0,0) with a 200x200
        // image gives min(5, 2.5) = 2.5, a 500x500 image offset 250 from the left.
        float scale = Math.min(viewRect.width() / imageRect.width(), viewRect.height() / imageRect.height());
        matrix.setTranslate(-imageRect.left, -imageRect.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate(viewRect.left + (viewRect.width() - imageRect.width() * scale) / 2,
                viewRect.top + (viewRect.height() - imageRect.height() * scale) / 2);
    }

    @NonNull
    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
