package com.bytedance.sdk.commonsdk.biz.proguard.ai.e;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/** Places an image's origin rect on a rect of the view (the thumbnail an enter animation starts from). */
public interface b {
    Matrix a(RectF imageRect, Rect target);
}
