/*
 * Builds matrices that place an image in a view. The three provider factories turn the image 90
 * degrees, shift it back to the origin, then append a fit transform computed for the swapped width
 * and height, and wrap the result in a MatrixProvider. computeRotatedMatrix picks a caller's
 * unrotated or 90-degree matrix and adds a half turn around the mapped image's center to get 180
 * and 270; the three named wrappers forward to it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.CenterFitTransform;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.FillFitTransform;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.InsideFitTransform;

import renneLix.ImageRotation;

public class ImageMatrices {
    /**
     * Trace: a 200x100 image at the origin rotates to bounds (-100,0,0,200), and the shift by 100
     * gives (0,0,100,200), which equals newImage2, so the fit transform sees the real bounds of
     * the turned image.
     */
    public static com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.MatrixProvider fitCenterRotated(final RectF viewRect, RectF imageRect) {
        Matrix matrix = new Matrix();

        //把图像转90度
        matrix.postRotate(90);
        RectF newImage = new RectF(imageRect);
        matrix.mapRect(newImage);
        // Moving the rotated bounds' top-left to (0,0) lets the fit use a rect that starts at the
        // origin; without it the turned image would sit left of that rect by its height.
        matrix.postTranslate(-newImage.left, -newImage.top);

        //交换w/h
        RectF newImage2 = new RectF(0, 0, imageRect.height(), imageRect.width());

        CenterFitTransform centerFit = new CenterFitTransform(viewRect, newImage2);
        // postConcat applies the fit after the rotation and shift, so the fit scales and places
        // the image after it has been turned.
        matrix.postConcat(centerFit.getMatrix());

        // The provider returns the same Matrix object on every call, so changes a caller makes to
        // it show up in later calls.
        return new com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.MatrixProvider() {
            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    /**
     * Same rotate-and-shift steps as fitCenterRotated, but the final placement comes from
     * InsideFitTransform.
     */
    public static com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.MatrixProvider fitInsideRotated(final RectF viewRect, RectF imageRect) {
        Matrix matrix = new Matrix();

        //把图像转90度
        matrix.postRotate(90);
        RectF newImage = new RectF(imageRect);
        matrix.mapRect(newImage);
        matrix.postTranslate(-newImage.left, -newImage.top);

        //交换w/h
        RectF newImage2 = new RectF(0, 0, imageRect.height(), imageRect.width());

        InsideFitTransform insideFit = new InsideFitTransform(viewRect, newImage2);
        matrix.postConcat(insideFit.getMatrix());

        return new com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.MatrixProvider() {
            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    /**
     * Same rotate-and-shift steps as fitCenterRotated, but the final placement comes from
     * FillFitTransform.
     */
    public static com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.MatrixProvider fillRotated(final RectF viewRect, RectF imageRect) {
        Matrix matrix = new Matrix();

        //把图像转90度
        matrix.postRotate(90);
        RectF newImage = new RectF(imageRect);
        matrix.mapRect(newImage);
        matrix.postTranslate(-newImage.left, -newImage.top);

        //交换w/h
        RectF newImage2 = new RectF(0, 0, imageRect.height(), imageRect.width());

        FillFitTransform insideFit = new FillFitTransform(viewRect, newImage2);
        matrix.postConcat(insideFit.getMatrix());

        return new com.bytedance.sdk.commonsdk.biz.proguard.ai.transform.MatrixProvider() {
            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }


    /**
     * This method and the two below it give identical results for the same arguments, because each
     * one only forwards to computeRotatedMatrix.
     */
    public static Matrix fitRotatedMatrix(
            Matrix matrix,
            Matrix matrix90,
            RectF imageRect,
            ImageRotation imageRotateDegrees
    ) {
        return computeRotatedMatrix(matrix, matrix90, imageRect, imageRotateDegrees);
    }

    public static Matrix fillRotatedMatrix(
            Matrix matrix,
            Matrix matrix90,
            RectF imageBounds,
            ImageRotation imageRotateDegrees
    ) {
        return computeRotatedMatrix(matrix, matrix90, imageBounds, imageRotateDegrees);
    }

    public static Matrix cropRotatedMatrix(
            Matrix matrix,
            Matrix matrix90,
            RectF imageRect,
            ImageRotation imageRotateDegrees
    ) {
        return computeRotatedMatrix(matrix, matrix90, imageRect, imageRotateDegrees);
    }

    /**
     * matrix and matrix90 are never modified, because every case copies one of them, so the
     * returned Matrix is always a new object.
     */
    public static Matrix computeRotatedMatrix(Matrix matrix,
                                              Matrix matrix90,
                                              RectF imageRect,
                                              ImageRotation imageRotateDegrees) {
        Matrix newMatrix;
        RectF newImageBounds;
        switch (imageRotateDegrees) {
            case ROTATE_NORMAL:
                newMatrix = new Matrix(matrix);
                break;
            case ROTATE_90:
                newMatrix = new Matrix(matrix90);
                break;
            // The half turn is about the center of where matrix places imageRect, so the image
            // spins in place and keeps its position; for example, mapped bounds (0,0,100,200) turn
            // about (50,100).
            case ROTATE_180:
                newMatrix = new Matrix(matrix);
                newImageBounds = new RectF();
                newMatrix.mapRect(newImageBounds, imageRect);
                newMatrix.postRotate(180,
                        newImageBounds.centerX(),
                        newImageBounds.centerY());
                break;
            // 270 degrees is the 90-degree matrix given a further half turn about its own mapped
            // center, since 90 + 180 = 270.
            case ROTATE_270:
                newMatrix = new Matrix(matrix90);
                newImageBounds = new RectF();
                newMatrix.mapRect(newImageBounds, imageRect);
                newMatrix.postRotate(180,
                        newImageBounds.centerX(),
                        newImageBounds.centerY());
                break;
            // Reached only for an ImageRotation constant not handled above.
            default:
                throw new IllegalArgumentException("unknown imageRotateDegrees");
        }
        return newMatrix;
    }
}
