/*
 * Implementations supply the animation timings. The field a is a ready-made h: each call builds a
 * new Path that moves to the first point and draws one straight line to the second, and i() can
 * return it. The field a and the method a() are separate members.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.b;

import android.animation.TimeInterpolator;
import android.graphics.Path;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.g.h;

/**
 * Timing of the viewer's enter and exit animation: duration and interpolator of the matrix (f, b),
 * the translation (c, a), the rect set (g, d) and the extra progress animator (h, e), and the path
 * the image centre follows (i).
 */
public interface a_2 {
    /** The default path: a straight line between the two centres. */
    h a = (x1, y1, x2, y2) -> {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    };

    TimeInterpolator a();

    TimeInterpolator b();

    long c();

    TimeInterpolator d();

    TimeInterpolator e();

    long f();

    long g();

    long h();

    h i();
}
