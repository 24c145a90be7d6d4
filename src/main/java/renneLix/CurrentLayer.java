/*
 * LayerItem whose matrix maps the full intrinsic bounds of tileLayer onto originRect, scaling each
 * axis on its own, and whose provider takes the view as its callback. Example: intrinsic 1000 by
 * 500 into a 500 by 500 rect scales x by 0.5 and y by 1.
 */
package renneLix;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.c;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.d;

/** The tile layer of a view, stretched from its image size onto the view's origin rect. */
public final class CurrentLayer extends LayerItem {
    public CurrentLayer(c tileLayer, TouchBaseImageView view, RectF originRect) {
        super(new d(tileLayer), new Matrix());
        matrix.setRectToRect(new RectF(0, 0, tileLayer.getIntrinsicWidth(), tileLayer.getIntrinsicHeight()),
                originRect, Matrix.ScaleToFit.FILL);
        provider.setCallback(view);
    }
}
