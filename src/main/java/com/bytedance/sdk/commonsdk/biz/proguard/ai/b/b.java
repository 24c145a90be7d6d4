package com.bytedance.sdk.commonsdk.biz.proguard.ai.b;

import android.graphics.Matrix;
import android.graphics.RectF;

import renneLix.ImageRotation;

/** The image viewer's matrix helper: the rest, smallest, largest and double-tap poses of the image in the view. */
public interface b {
    /** Sets the view rect and the image's origin rect that the poses are computed for. */
    void a(RectF viewRect, RectF imageRect);

    /** The matrix of the current tile layer (image pixels to origin rect). */
    void a(Matrix layerMatrix);

    /** The rest pose: the image fitted inside the view. */
    Matrix a(ImageRotation rotation);

    /** The smallest pose. */
    Matrix b(ImageRotation rotation);

    /** The largest pose. */
    Matrix c(ImageRotation rotation);

    /** Where a double tap goes from the current pose: out to the rest pose when zoomed in, else in. */
    Matrix a(Matrix current, ImageRotation rotation);
}
