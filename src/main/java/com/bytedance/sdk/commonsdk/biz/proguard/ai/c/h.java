package com.bytedance.sdk.commonsdk.biz.proguard.ai.c;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** How the viewer decodes an image stream; a decodes it whole. */
public enum h {
    a;

    public g a(InputStream stream) throws IOException {
        return new g(BitmapFactory.decodeStream(stream));
    }
}
