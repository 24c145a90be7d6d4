/*
 * The constructor builds the matrix once, and getMatrix returns that instance. The image corner
 * goes to the origin, the image is scaled evenly so it covers the view, and it is shifted so its
 * centre meets the view's centre.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/** Scales the image to cover the whole view and centres it (the overflow is cropped). */
public class FillFitTransform implements MatrixProvider {
    private final Matrix matrix = new Matrix();

    public FillFitTransform(RectF viewRect, RectF imageRect) {
        // The larger ratio wins, so neither side falls short. A 1000x500 view with a 200x200 image
        // gives max(5, 2.5) = 5, a 1000x1000 image shifted up by (500 - 1000) / 2 = -250, which
        // crops 250 above and below.
        float scale = Math.max(viewRect.width() / imageRect.width(), viewRect.height() / imageRect.height());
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
