/*
 * Builds an image matrix from nine stored values and shifts it so the view's base display rect,
 * once mapped, is centered on (centerX, centerY). A copy of the result is applied to the view.
 */
package renneLix;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class DisplayMatrixHelper {
    public final TouchBaseImageView view;
    public final RectF baseRect;
    public final float[] values;
    public float centerX;
    public float centerY;
    public final Matrix matrix = new Matrix();
    public final RectF mappedRect = new RectF();

    public DisplayMatrixHelper(TouchBaseImageView touchBaseImageView, float[] fArr) {
        this.view = touchBaseImageView;
        this.baseRect = new RectF(touchBaseImageView.getBaseOriginDisplayRect());
        // The values are cloned, so later writes to the caller's array don't reach this helper.
        this.values = (float[]) fArr.clone();
        // centerX and centerY are still 0 here, so the first update centers the mapped rect on the
        // origin.
        updateMatrix();
    }

    public final void updateMatrix() {
        float[] fArr = this.values;
        Matrix matrix = this.matrix;
        matrix.setValues(fArr);
        RectF rectF = this.baseRect;
        RectF rectF2 = this.mappedRect;
        matrix.mapRect(rectF2, rectF);
        // Move the mapped rect's center onto the requested center point
        matrix.postTranslate(this.centerX - rectF2.centerX(), this.centerY - rectF2.centerY());
        this.view.setImageMatrix(new Matrix(matrix));
    }
}
