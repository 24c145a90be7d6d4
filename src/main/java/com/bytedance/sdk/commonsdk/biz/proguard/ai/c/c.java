/*
 * Keeps one bitmap, the last of the tiles, and draws it centred and turned by the rotation in
 * degrees within its intrinsic size. If that bitmap's config is not the wanted one, the executor
 * copies it, swaps the volatile field and invalidates, so the first frames draw the original. The
 * intrinsic size swaps width and height for 90 and 270.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.c;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The tile layer of the viewer: draws the decoded image turned by the EXIF rotation, after the
 * executor has brought its bitmap to the view's bitmap config. a(...) keeps the view's current
 * matrices and the view rect the image shows through (the clip), a() releases the image, a/b/c/d(flag) are the layer options (filter, dither,
 * anti-alias, tile bounds).
 */
public class c extends Drawable {
    private final List<g> tiles;
    private final int rotation;
    private volatile Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean drawBounds;
    public final Matrix layerMatrix = new Matrix();
    public final Matrix displayMatrix = new Matrix();
    public final RectF viewRect = new RectF();
    public RectF clipRect;
    private final Matrix toView = new Matrix();
    private final Matrix inverse = new Matrix();
    private final RectF clip = new RectF();
    private final Paint boundsPaint = new Paint();

    public c(List tiles, int rotation, Bitmap.Config config, ThreadPoolExecutor executor) {
        this.tiles = tiles;
        this.rotation = rotation;
        // With an empty list the bitmap stays null, both sizes are 0, and draw returns at once.
        Bitmap first = this.tiles.isEmpty() ? null : this.tiles.get(this.tiles.size() - 1).bitmap;
        this.bitmap = first;
        if (first != null && first.getConfig() != config) {
            // The copy runs on the executor so the constructor returns at once. The volatile field
            // lets the drawing thread see the new bitmap.
            executor.execute(() -> {
                bitmap = first.copy(config, false);
                invalidateSelf();
            });
        }
    }

    /**
     * Copies everything into the fields, so callers may reuse their own matrices and rects. A null
     * clip turns clipping off.
     */
    public void a(Matrix layerMatrix, Matrix displayMatrix, RectF viewRect, RectF clip) {
        this.layerMatrix.set(layerMatrix);
        this.displayMatrix.set(displayMatrix);
        this.viewRect.set(viewRect);
        this.clipRect = clip == null ? null : new RectF(clip);
    }

    /**
     * Drops the bitmap and clears the caller's tile list in place, then asks for a redraw, which
     * draws nothing.
     */
    public void a() {
        bitmap = null;
        tiles.clear();
        invalidateSelf();
    }

    public void a(boolean filter) {
        paint.setFilterBitmap(filter);
    }

    public void b(boolean dither) {
        paint.setDither(dither);
    }

    public void c(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
    }

    public void d(boolean drawBounds) {
        this.drawBounds = drawBounds;
    }

    private boolean sideways() {
        return rotation == 90 || rotation == 270;
    }

    @Override
    public int getIntrinsicWidth() {
        // The field is read once into a local because the executor may swap it between the null
        // check and its use.
        Bitmap b = bitmap;
        return b == null ? 0 : sideways() ? b.getHeight() : b.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        Bitmap b = bitmap;
        return b == null ? 0 : sideways() ? b.getWidth() : b.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap b = bitmap;
        if (b == null) {
            return;
        }
        canvas.save();
        if (clipRect != null) {
            // The clip is a rect of the view: brought back through the layer and display matrices.
            toView.set(layerMatrix);
            toView.postConcat(displayMatrix);
            if (toView.invert(inverse)) {
                inverse.mapRect(clip, clipRect);
                canvas.clipRect(clip);
            }
        }
        // Moves the origin to the centre of the turned size, rotates there, then draws the bitmap
        // centred on it. At 90 degrees, a 400x300 bitmap fills a 300x400 box from 0,0.
        canvas.translate(getIntrinsicWidth() / 2f, getIntrinsicHeight() / 2f);
        canvas.rotate(rotation);
        canvas.drawBitmap(b, -b.getWidth() / 2f, -b.getHeight() / 2f, paint);
        canvas.restore();
        // The bounds are stroked after restore, so they ignore the clip and the rotation, with a
        // Paint whose colour is never set.
        if (drawBounds) {
            boundsPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(getBounds(), boundsPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
