/*
 * Wraps one drawable and draws it inside a clip cut in from each edge by a fraction of the bounds,
 * so animating the four fractions reveals or hides it. It registers as the inner drawable's
 * callback and passes invalidation and scheduling up to its own, so animations inside it keep
 * redrawing the wrapper. Size, alpha and colour filter go straight to the inner drawable.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.c;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A layer of the viewer around its drawable (a()): draws it clipped by the edge fractions that
 * a(left, top, right, bottom) sets (the mask of the enter animation); a(progress) keeps the
 * animation's progress.
 */
public class d extends Drawable implements Drawable.Callback {
    private final Drawable drawable;
    private float left;
    private float top;
    private float right;
    private float bottom;
    public float progress;

    public d(Drawable drawable) {
        this.drawable = drawable;
        drawable.setCallback(this);
    }

    public Drawable a() {
        return drawable;
    }

    public void a(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // Asks for a redraw at once, so each step of the mask animation shows without another
        // call.
        invalidateSelf();
    }

    public void a(float progress) {
        this.progress = progress;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The inner drawable takes the wrapper's bounds on every draw, so it always fills them and
        // only the clip trims it.
        drawable.setBounds(bounds);
        canvas.save();
        // Example: with bounds 0 to 200 wide, left 0.25 and right 0.25 keep x from 50 to 150. If
        // the fractions on one axis add up to more than 1, the clip is empty and nothing is drawn.
        canvas.clipRect(bounds.left + bounds.width() * left, bounds.top + bounds.height() * top,
                bounds.right - bounds.width() * right, bounds.bottom - bounds.height() * bottom);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
