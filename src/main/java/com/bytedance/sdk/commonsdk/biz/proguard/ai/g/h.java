package com.bytedance.sdk.commonsdk.biz.proguard.ai.g;

import android.graphics.Path;

/** Builds the path an image centre follows from (x1, y1) to (x2, y2). */
public interface h {
    Path a(float x1, float y1, float x2, float y2);
}
