package com.bytedance.sdk.commonsdk.biz.proguard.ai.c;

import android.graphics.Bitmap;

/** One decoded image of the viewer: its bitmap, width (a) and height (b). */
public class g {
    public final Bitmap bitmap;

    public g(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int a() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int b() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }
}
