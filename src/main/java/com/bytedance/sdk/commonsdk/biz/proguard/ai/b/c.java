/*
 * Precomputes four matrices each time the rects are set: fit and fill for the image as it is and
 * for the image turned a quarter. Each is a copy, so later changes to the source transforms cannot
 * reach it. The rotation then picks one of each pair. The smallest pose is the rest pose, so
 * zooming out stops at the fitted image. Double tap toggles between the largest pose and rest.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.b;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.FloatCompare;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.ImageMatrices;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixScales;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.CenterFitTransform;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.FillFitTransform;

import renneLix.ImageRotation;

/** The default matrix helper: rest pose fits the image inside the view, the largest pose fills it. */
public class c implements b {
    private RectF imageRect = new RectF();
    private Matrix fit = new Matrix();
    private Matrix fit90 = new Matrix();
    private Matrix fill = new Matrix();
    private Matrix fill90 = new Matrix();
    public Matrix layerMatrix = new Matrix();

    @Override
    public void a(RectF viewRect, RectF imageRect) {
        // Copied so that a later change to the caller's rect leaves the poses unchanged.
        this.imageRect = new RectF(imageRect);
        fit = new Matrix(new CenterFitTransform(viewRect, imageRect).getMatrix());
        fit90 = new Matrix(ImageMatrices.fitCenterRotated(viewRect, imageRect).getMatrix());
        fill = new Matrix(new FillFitTransform(viewRect, imageRect).getMatrix());
        fill90 = new Matrix(ImageMatrices.fillRotated(viewRect, imageRect).getMatrix());
    }

    @Override
    public void a(Matrix layerMatrix) {
        this.layerMatrix = new Matrix(layerMatrix);
    }

    @Override
    public Matrix a(ImageRotation rotation) {
        return ImageMatrices.fitRotatedMatrix(fit, fit90, imageRect, rotation);
    }

    @Override
    public Matrix b(ImageRotation rotation) {
        return a(rotation);
    }

    @Override
    public Matrix c(ImageRotation rotation) {
        Matrix largest = ImageMatrices.fillRotatedMatrix(fill, fill90, imageRect, rotation);
        // An image of the view's own shape fills it at rest: the largest pose is then twice that.
        if (FloatCompare.lessOrEqual(MatrixScales.scaleOf(largest), MatrixScales.scaleOf(a(rotation)))) {
            RectF shown = new RectF();
            largest.mapRect(shown, imageRect);
            // Example: a fill scale of 1 that equals the rest scale becomes 2, doubled about the
            // centre of the image's shown rect so the image does not drift.
            largest.postScale(2f, 2f, shown.centerX(), shown.centerY());
        }
        return largest;
    }

    @Override
    public Matrix a(Matrix current, ImageRotation rotation) {
        Matrix rest = a(rotation);
        // A pose smaller than rest also counts, so a double tap on a pinched-out image goes to the
        // largest pose, not back to rest.
        return FloatCompare.lessOrEqual(MatrixScales.scaleOf(current), MatrixScales.scaleOf(rest)) ? c(rotation) : rest;
    }
}
