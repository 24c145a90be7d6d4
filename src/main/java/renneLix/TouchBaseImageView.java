/*
 * Abstract image view that draws a stack of image layers through a display matrix, and keeps that
 * matrix and the zoom limits in step with the view size. When the size changes,
 * updateDisplayMatrix fits the image's origin rect to the view through matrixHelper and copies the
 * matrix it returns for the current rotation into both baseMatrix and displayMatrix.
 * updateBaseMatrix then hands the current or first layer's matrix to matrixHelper, and both
 * methods recompute minScale and maxScale. drawContent applies displayMatrix, then draws the
 * optional outline, rectLayer, the layers and finally currentLayer, each under its own matrix. The
 * rect getters and the animators copy baseOriginRect, so they need it set first.
 */
package renneLix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.b.a_2;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.b.b;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.b.c;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.d;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.h;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.FloatArrayEvaluator;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixScales;

import app.task2.SdkTaskRunnable;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TouchBaseImageView extends BaseImageView {

    /**
     * Keeps the passed matrix itself rather than a copy, so later changes to it show on the next
     * frame that gets drawn.
     */
    public void setImageMatrix(Matrix matrix) {
        this.displayMatrix = matrix;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * tile image 当前的渲染的 matrix
     */
    public Matrix displayMatrix = new Matrix();
    /**
     * tile image 默认的渲染的 matrix
     */
    public Matrix baseMatrix = new Matrix();

    /**
     * Run last in updateDisplayMatrix, after the matrices and scale limits are refreshed; it may
     * be null.
     */
    public Runnable onChangeListener;
    /**
     * 图片的原始尺寸
     */
    public RectF baseOriginRect;
    /**
     * Shared by drawing, drawable verification and the matrix updates; the field is final, but its
     * contents change.
     */
    public final LayerState layerState = new LayerState();


    /**
     * Every matrix update returns early while this is null.
     */
    public b matrixHelper = new c();


    //每次width变化后，重新计算.
    public float maxScale = 1;
    public float minScale = 1;

    /**
     * A ratio of zero or below counts as unset, and updateMinMaxScale then falls back to limits
     * taken from the view and image sizes.
     */
    public boolean scaleEnabled = false;
    public float maxScaleRatio = -1;
    public float minScaleRatio = -1;

    /**
     * Animated as all nine matrix values, interpolated one by one.
     */
    public static final PropertyKey nonTranslationsProperty = new PropertyKey(float[].class, "nonTranslations", 0);

    /**
     * Animated as a PointF that follows a Path between the image centres.
     */
    public static final PropertyKey translationsProperty = new PropertyKey(PointF.class, "translations", 1);

    /**
     * Six threads at most; the queue is unbounded, so tasks past six wait instead of being
     * rejected.
     */
    public static final ThreadPoolExecutor EXECUTOR
            = new ThreadPoolExecutor(6, 6, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ExecutorFactory.PriorityThreadFactory(2));

    static {
        // Lets idle core threads end after 30 seconds, so the pool holds no threads while unused.
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    public TouchBaseImageView(Context context) {
        super(context);
    }

    public TouchBaseImageView(Context context, AttributeSet set) {
        super(context, set);
    }

    public TouchBaseImageView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public TimeInterpolator interpolator = new FastOutSlowInInterpolator();

    public AnimationCallback animationCallback;
    public AnimatorSet animatorSet;
    public DisplayMatrixHelper animTarget;
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    public boolean debug = false;

    public ImageRotation imageRotation = ImageRotation.ROTATE_NORMAL;

    /**
     * 执行并移除当前排队的任务
     */
    public static void runPendingTasks(TouchBaseImageView view) {
        // Runs a snapshot, so tasks added while it runs wait for the next call. removeAll also
        // drops any later entry equal to one that just ran.
        ArrayList<Runnable> tasks = view.pendingTasks;
        ArrayList<Runnable> snapshot = new ArrayList<>(tasks);
        for (int i = 0; i < snapshot.size(); i++) {
            snapshot.get(i).run();
        }
        tasks.removeAll(snapshot);
    }

    public final void log(String msg) {
        // Logs only while debug is true.
        if (debug) {
            Log.d("TouchBaseImageView", msg);
        }
    }

    /**
     * 图片在 base matrix 下显示的尺寸
     */
    public RectF getBaseDisplayRect() {
        // Example: an origin rect of 0,0,100,200 under a base scale of 2 gives 0,0,200,400.
        RectF rect = new RectF(getBaseOriginDisplayRect());
        getBaseRectMatrix().mapRect(rect);
        return rect;
    }

    /**
     * 获取图片的原始尺寸
     */
    public RectF getBaseOriginDisplayRect() {
        // Returns a copy, so callers may change it freely; null until an image size is set.
        return baseOriginRect != null ? new RectF(baseOriginRect) : null;
    }

    /**
     * base 模式 -- 适配到屏幕的大小
     */
    public Matrix getBaseRectMatrix() {
        // Copy, so callers cannot change the view's own matrix.
        return new Matrix(baseMatrix);
    }

    /**
     * 当前实际显示的显示的 Matrix
     */
    public Matrix getCurrentDisplayMatrix() {
        return new Matrix(displayMatrix);
    }

    /**
     * 当前实际显示的显示的矩形 -- 实时变化的
     */
    public RectF getCurrentDisplayRect() {
        RectF rect = new RectF(getBaseOriginDisplayRect());
        getCurrentDisplayMatrix().mapRect(rect);
        return rect;
    }

    /**
     * 图片在默认 matrix 下显示的尺寸
     */
    public RectF getDefaultDisplayRect() {
        RectF rect = new RectF(getBaseOriginDisplayRect());
        // The same call updateDisplayMatrix uses to build the base and display matrices, for the
        // current rotation.
        Matrix defaultMatrix = this.matrixHelper.a(getImageRotateDegrees());
        new Matrix(defaultMatrix).mapRect(rect);
        return rect;
    }

    /**
     * 图片在 mini matrix 下显示的尺寸
     */
    public RectF getMiniBaseDisplayRect() {
        RectF rect = new RectF(getBaseOriginDisplayRect());
        getMiniMatrix().mapRect(rect);
        return rect;
    }

    public Matrix getMiniMatrix() {
        // Also the source of the lower zoom limit in updateMinMaxScale.
        return this.matrixHelper.b(getImageRotateDegrees());
    }

    /**
     * 当前显示的容器的大小, 通过 view size 获取到的
     */
    public RectF getViewRect() {
        // View-local coordinates, so the origin is always 0,0.
        return new RectF(0, 0, getWidth(), getHeight());
    }

    public static void checkMainThread() {
        // Throws unless called on the main looper's thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AndroidRuntimeException("TouchTileImageView method can only be call on main thread");
        }
    }

    public abstract TimeInterpolator getInterpolator();

    public float getMaxScaleValue() {
        return this.maxScale;
    }

    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;


    public final void updateBaseMatrix() {
        // Skips until the view is laid out and the image size and helper are known.
        if (getWidth() <= 0 || getHeight() <= 0
                || baseOriginRect == null || matrixHelper == null) {
            return;
        }

        final Matrix stat;

        // Picks the matrix from currentLayer when it is set, else from the first layer, else the
        // identity.
        if (this.layerState.currentLayer != null) {
            stat = this.layerState.currentLayer.matrix;
        } else {
            ArrayList<LayerItem> layerItems = this.layerState.layerItems;
            stat = layerItems.size() > 0 ? layerItems.get(0).matrix : new Matrix();
        }
        // Must run before updateMinMaxScale, which reads its max and min matrices from
        // matrixHelper.
        matrixHelper.a(stat);
        updateMinMaxScale();
    }

    public final void updateMinMaxScale() {

        // The inverse of the smallest layer scale, or -1 without layers, which leaves both ratios
        // unset.
        final float inverseScale = this.getInverseLayerScale();
        float maxRatio = -1f;
        // Example: maxScaleRatio 4 with a smallest layer scale of 0.5 gives an inverse of 2 and a
        // maxRatio of 8.
        if (this.maxScaleRatio > 0 && inverseScale > 0) {
            maxRatio = this.maxScaleRatio * inverseScale;
        }
        float minRatio = -1f;
        if (this.minScaleRatio > 0 && inverseScale > 0) {
            minRatio = this.minScaleRatio * inverseScale;
        }

        final Matrix maxMatrix = this.matrixHelper.c(getImageRotateDegrees());
        final Matrix minMatrix = this.matrixHelper.b(getImageRotateDegrees());

        final float maxRatioScale = MatrixScales.scaleOf(maxMatrix);
        // The lower limit may go down to 80% of the mini matrix scale.
        final float minRatioScale = 0.8F * MatrixScales.scaleOf(minMatrix);
        if (minRatio > 0) {
            minScale = Math.min(minRatio, minRatioScale);
        } else {
            // Fallback: the image at minScale should still cover a fifth of the view, or a quarter
            // along its shorter side.
            int width = getWidth();
            int height = getHeight();
            int minWidth = width / 5;
            int minHeight = height / 5;
            if (height > width) {
                minWidth = getWidth() / 4;
                minHeight = (int) (getHeight() / 5);
            } else if (height < width) {
                minWidth = getWidth() / 5;
                minHeight = (int) (getHeight() / 4);
            }

            final RectF rect = getBaseOriginDisplayRect();
            // Example: a 1000 by 2000 view gives minWidth 250 and minHeight 400; a 500 by 1000
            // image gives max(0.5, 0.4) = 0.5.
            final float matrixRatioScale = Math.max(minWidth / rect.width(), minHeight / rect.height());
            minScale = Math.min(matrixRatioScale, minRatioScale);
        }

        if (maxRatio > 0) {
            // With a ratio set, maxScale is never below the max matrix scale.
            maxScale = Math.max(maxRatioScale, maxRatio);
        } else {
            // Example: a max matrix scale of 2 gives a maxScale of 3.
            maxScale = 1.5F * maxRatioScale;
        }

        // Keeps maxScale no lower than minScale, so the limits always form a valid range.
        maxScale = Math.max(maxScale, minScale);
    }

    /**
     * Example: layer scales of 0.5 and 2 give 1 / 0.5 = 2.0; with no layers the result is -1.
     */
    public final float getInverseLayerScale() {
        final ArrayList<Float> scales = new ArrayList<>();
        final ArrayList<LayerItem> layers = this.layerState.layerItems;
        for (int i = 0; i < layers.size(); i++) {
            scales.add(MatrixScales.scaleOf(layers.get(i).matrix));
        }
        // 找到最小的 scale
        if (scales.size() > 0) {
            float minScale = scales.get(0);
            for (Float scale : scales) {
                if (scale < minScale) {
                    minScale = scale;
                }
            }
            return 1.0F / minScale;
        }
        return -1.0F;
    }

    /**
     * Rebuilds the rest pose for the current size; it also resets any zoom, since displayMatrix is
     * set back to the base.
     */
    public final void updateDisplayMatrix() {
        if (getWidth() <= 0 || getHeight() <= 0 || baseOriginRect == null || matrixHelper == null) {
            return;
        }

        // 当前 view 的尺寸
        final RectF viewRectF = getViewRect();
        // base image Rect
        RectF baseImageRectF = new RectF(baseOriginRect);
        // 将 image 适配当前 view 的矩形
        matrixHelper.a(viewRectF, baseImageRectF);

        // A copy, so the stored matrices do not share the helper's object.
        final Matrix matrix = new Matrix(matrixHelper.a(getImageRotateDegrees()));
        baseMatrix.set(matrix);
        displayMatrix.set(matrix);


        // Replaces the displayMatrix reference with a fresh copy and schedules a redraw.
        setImageMatrix(new Matrix(this.displayMatrix));
        updateMinMaxScale();

        final Runnable runnable = onChangeListener;
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void executeZoomTask(final StreamProvider streamProvider) {
        final RectF rect = this.baseOriginRect;
        // The origin rect reference is read when this is called, not copied, and passed to the
        // task along with this view.
        EXECUTOR.execute(new SdkTaskRunnable(14, streamProvider, rect, TouchBaseImageView.this));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits the display first, then reapplies the layer matrix and recomputes the limits from
        // it.
        updateDisplayMatrix();
        updateBaseMatrix();
    }

    public h scaleType = h.a;

    /**
     * Clip rect passed to the tile drawable when drawing
     */
    public RectF clipRect = null;

    @Override
    public final void drawContent(Canvas canvas) {
        final RectF originRect = baseOriginRect;
        // Nothing is drawn until the image size is known.
        if (originRect == null) {
            return;
        }
        final RectF viewRect = getViewRect();
        final RectF clip = clipRect;
        final Matrix matrix = displayMatrix;
        final LayerState state = this.layerState;
        canvas.save();
        // Everything below is drawn in image coordinates, undone by the matching restore at the
        // end.
        canvas.concat(matrix);
        if (state.drawBounds) {
            canvas.drawRect(originRect, state.boundsPaint);
        }
        d background = state.rectLayer;
        if (background != null) {
            // Bounds at intrinsic size place the drawable in image coordinates.
            background.setBounds(0, 0, background.getIntrinsicWidth(),
                    state.rectLayer.getIntrinsicHeight());
            state.rectLayer.draw(canvas);
        }
        ArrayList<LayerItem> layers = state.layerItems;
        // Drawn from last to first, so index 0, which updateBaseMatrix falls back to, is drawn
        // above the other layers.
        for (int i = layers.size() - 1; i >= 0; i--) {
            LayerItem item = layers.get(i);
            // Each layer gets its own save and restore, so its matrix does not carry over to the
            // next one.
            canvas.save();
            canvas.concat(item.matrix);
            d drawable = item.provider;
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            canvas.restore();
        }
        // currentLayer is drawn after all layers, above them. It is handed the current matrices, view
        // rect and clip first; clip may be null.
        if (state.currentLayer != null) {
            canvas.save();
            canvas.concat(state.currentLayer.matrix);
            d drawable = state.currentLayer.provider;
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ((com.bytedance.sdk.commonsdk.biz.proguard.ai.c.c) drawable.a())
                    .a(state.currentLayer.matrix, matrix, viewRect, clip);
            drawable.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    public abstract ImageRotation getImageRotateDegrees();

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Also claims the layer drawables and their inner objects, so their invalidations reach
        // invalidateDrawable below.
        boolean verified = super.verifyDrawable(who);
        if (verified) {
            return true;
        }
        ArrayList<LayerItem> layers = this.layerState.layerItems;
        for (int i = 0; i < layers.size(); i++) {
            LayerItem item = layers.get(i);
            // Each layer's provider must be non-null here.
            if (who == item.provider || who == item.provider.a()) {
                return true;
            }
        }


        if (this.layerState.rectLayer != null && (who == this.layerState.rectLayer
                || who == this.layerState.rectLayer.a())) {
            return true;
        }

        return this.layerState.currentLayer != null && (who == (this.layerState.currentLayer.provider)
                || who == this.layerState.currentLayer.provider.a());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once currentLayer is cleared it is no longer drawn, and updateBaseMatrix falls back to the
        // first layer.
        if (this.layerState.currentLayer != null) {
            com.bytedance.sdk.commonsdk.biz.proguard.ai.c.c callback =
                    (com.bytedance.sdk.commonsdk.biz.proguard.ai.c.c) (this.layerState.currentLayer.provider.a());
            // The provider's callback is called before the layer is dropped.
            callback.a();
            this.layerState.currentLayer = null;
        }
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        if (verifyDrawable(drawable)) {
            // Redraws the whole view, since layer bounds are in image coordinates rather than view
            // coordinates.
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    public final ValueAnimator createRectAnimator(final Matrix matrix, final Rect destRect, final boolean layerRect) {
        final RectF currentRect = new RectF(baseOriginRect);
        matrix.mapRect(currentRect, currentRect);
        // Insets of destRect inside the mapped image rect; right and bottom are measured inward,
        // so a positive value means inside.
        final float l = (destRect.left - currentRect.left);
        final float t = (destRect.top - currentRect.top);
        float r = (currentRect.right - destRect.right);
        float b = (currentRect.bottom - destRect.bottom);
        // Example: an image rect of 0,0,200,400 and a dest of 20,40,180,360 give 0.1 for each of
        // the four fractions.
        float l2 = (l / currentRect.width());
        float t2 = (t / currentRect.height());
        float r2 = (r / currentRect.width());
        float b2 = (b / currentRect.height());
        // Runs from 1 down to 0; the listener receives these four fractions.
        ValueAnimator rectAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        rectAnimator.addUpdateListener(new ZoomUpdateListener(this, layerRect, l2, t2, r2, b2));
        return rectAnimator;
    }

    /**
     * Animates clipRect, the part of the view the image shows through, from one view rect to
     * another (or back, when reverse).
     */
    public final ValueAnimator createCornerRectAnimator(final Rect from, final Rect to, final float cornerRadius, final boolean reverse) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        // Example: from.left 0 and to.left 100 give 25 at t = 0.25, or 75 when reversed.
        animator.addUpdateListener(animation -> {
            float t = (Float) animation.getAnimatedValue();
            if (reverse) {
                t = 1.0F - t;
            }
            clipRect = new RectF(from.left + (to.left - from.left) * t, from.top + (to.top - from.top) * t,
                    from.right + (to.right - from.right) * t, from.bottom + (to.bottom - from.bottom) * t);
            // Schedules a redraw so drawContent picks up the new clip.
            ViewCompat.postInvalidateOnAnimation(this);
        });
        return animator;
    }

    /** A new layer came in: the rest pose and the zoom limits follow it. */
    public final void refreshLayers() {
        updateBaseMatrix();
        invalidate();
    }

    /**
     * Interpolates the nine matrix values and moves the image centre along a path, with both
     * animators played together.
     */
    public final AnimatorSet createMatrixAnimator(final Matrix startMatrix, final Matrix endMatrix, a_2 params) {
        final float[] startValues = new float[9];
        startMatrix.getValues(startValues);
        final float[] endValues = new float[9];
        endMatrix.getValues(endValues);

        // Replaced on each call, so animTarget always belongs to the latest animator.
        animTarget = new DisplayMatrixHelper(this, startValues);

        FloatArrayEvaluator evaluator = new FloatArrayEvaluator(new float[9]);
        PropertyValuesHolder holder = PropertyValuesHolder.ofObject(nonTranslationsProperty, evaluator, new float[][]{startValues, endValues});
        ObjectAnimator nonTranslationsAnimator = ObjectAnimator.ofPropertyValuesHolder(animTarget, holder);

        // Without params, both animators keep ObjectAnimator's default duration and interpolator.
        if (params != null) {
            nonTranslationsAnimator.setDuration(params.f());
            nonTranslationsAnimator.setInterpolator(params.b());
        }

        com.bytedance.sdk.commonsdk.biz.proguard.ai.g.h motionPathFactory = (params != null) ? params.i() : null;
        // Uses a_2.a when params give no path factory.
        com.bytedance.sdk.commonsdk.biz.proguard.ai.g.h pathFactory = motionPathFactory != null ? motionPathFactory : a_2.a;

        RectF origin = new RectF(getBaseOriginDisplayRect());
        RectF source = new RectF();
        RectF dest = new RectF();

        // The path runs between the image rect's centres under the start and end matrices.
        startMatrix.mapRect(source, origin);
        endMatrix.mapRect(dest, origin);
        Path path = pathFactory.a(source.centerX(), source.centerY(), dest.centerX(), dest.centerY());

        // A null converter hands the path's PointF values to the property unchanged.
        PropertyValuesHolder translationHolder = PropertyValuesHolder.ofObject(translationsProperty, null, path);
        ObjectAnimator translationsAnimator = ObjectAnimator.ofPropertyValuesHolder(animTarget, translationHolder);

        if (params != null) {
            translationsAnimator.setDuration(params.c());
            translationsAnimator.setInterpolator(params.a());
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(nonTranslationsAnimator, translationsAnimator);
        set.addListener(new AnimationListener(this, 1));
        return set;
    }
}
