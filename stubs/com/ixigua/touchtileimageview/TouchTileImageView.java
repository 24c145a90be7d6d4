// Stand-in for the closed ixigua tile image view: the concrete zoomable viewer of renneLix. It
// feeds touches to the viewer's gesture listener (TileImageGestureListener), keeps the gesture
// fields that listener reads and writes, pans, pinches and flings the display matrix within the
// zoom limits, settles the image back when a gesture ends, and loads an image file through the
// viewer's tile pipeline. The field names are the ones the listener uses.
package com.ixigua.touchtileimageview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.b.b;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.FloatCompare;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixEvaluator;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixScales;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.ScaleStrategy;

import java.io.File;

import renneLix.AnimationCallback;
import renneLix.GestureState;
import renneLix.ImageRotation;
import renneLix.ImageStreamSource;
import renneLix.MaskedRectTask;
import renneLix.TileAnimatorUpdateListener;
import renneLix.TileImageGestureListener;
import renneLix.TileImageHost;
import renneLix.TransitionMode;

public class TouchTileImageView extends TileImageHost {
    /** The strategy of the vertical drag in progress. */
    public ScaleStrategy o0O0oƲo0O0oၜƲ;
    /** The vertical drag since it was captured. */
    public float o00OOƧo00OOਹƧ;
    /** The last pinch focus. */
    public float o00ooƬo00ooญƬ;
    public float oo000ưoo000ວư;
    /** A vertical drag is captured. */
    public boolean o00O0ƥo00O0υƥ;
    /** A second finger took part in this gesture. */
    public boolean OoooOƟOoooOˡƟ;
    /** The image is being scaled back: flings wait. */
    public boolean o00OƦo00O॔Ʀ;
    public final GestureState o0O0OƱo0O0OĦƱ;
    public final a_2 OooooƞOooooלƞ;
    public AnimationCallback Oo0o0ƄOo0o0కƄ;
    /** The enter or exit animation. */
    public Animator Oo0oOƆOo0oOࡂƆ;
    /** The double-tap zoom. */
    public ValueAnimator o0000Ơo0000ୋƠ;
    /** The settle animation after a gesture. */
    public Animator o000ơo000ࠦơ;
    /** Where a double tap goes. */
    public b OoO0ƊOoO0јƊ;
    /** The least fling velocity. */
    public int o0OoOƺo0OoOပƺ;
    public final Flinger o0Ooƹo0Ooൕƹ;
    /** Flings may overshoot the edges. */
    public boolean o0OOOƶo0OOOདƶ;
    public TransitionMode o000OƢo000OཱƢ = TransitionMode.TransitionAndScale;
    /** The progress of the vertical drag. */
    public float o00Ooƨo00Oo٨ƨ;
    /** A vertical pan of a tall image is damped near the edges. */
    public boolean o0OOoƷo0OOoݡƷ;

    public TouchTileImageView(Context context) {
        this(context, null);
    }

    public TouchTileImageView(Context context, AttributeSet set) {
        super(context, set);
        o0O0OƱo0O0OĦƱ = new GestureState(this);
        OooooƞOooooלƞ = new a_2(context, new TileImageGestureListener(this));
        OoO0ƊOoO0јƊ = matrixHelper;
        o0OoOƺo0OoOပƺ = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        o0Ooƹo0Ooൕƹ = new Flinger(context);
    }

    /** Shows an image file: its size sets the rest pose, then the tile pipeline decodes it. */
    public void setImageFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        baseOriginRect = new RectF(0, 0, bounds.outWidth, bounds.outHeight);
        updateDisplayMatrix();
        updateBaseMatrix();
        executeZoomTask(new ImageStreamSource(this, file, 0));
    }

    /** Grows the image out of a thumbnail's rect on the screen into its rest pose. */
    public void enter(Rect thumbnailOnScreen) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        Rect view = new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
        new MaskedRectTask(this, thumbnailOnScreen, view,
                new com.bytedance.sdk.commonsdk.biz.proguard.ai.e.a_2(), true).run();
        Oo0oOƆOo0oOࡂƆ = animatorSet;
    }

    /** Shrinks the image into a thumbnail's rect on the screen, then runs done. */
    public void exit(Rect thumbnailOnScreen, Runnable done) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        Rect local = new Rect(thumbnailOnScreen);
        local.offset(-location[0], -location[1]);
        Matrix end = new com.bytedance.sdk.commonsdk.biz.proguard.ai.e.a_2().a(baseOriginRect, local);
        AnimatorSet set = createMatrixAnimator(getCurrentDisplayMatrix(), end, null);
        set.setDuration(200L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Oo0oOƆOo0oOࡂƆ = null;
                done.run();
            }
        });
        Oo0oOƆOo0oOࡂƆ = set;
        set.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return OooooƞOooooלƞ.a(event) || super.onTouchEvent(event);
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public ImageRotation getImageRotateDegrees() {
        return imageRotation;
    }

    public float getMinScaleValue() {
        return minScale;
    }

    public void O000oŠO000o͗Š(String msg) {
        log(msg);
    }

    /** Moves the image. */
    public void O0oO0űO0oO0ƙű(float dx, float dy) {
        Matrix matrix = getCurrentDisplayMatrix();
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /** Scales the image about a focus, within the zoom limits. */
    public void O0oOoųO0oOoৈų(float factor, float focusX, float focusY) {
        Matrix matrix = getCurrentDisplayMatrix();
        float scale = MatrixScales.scaleOf(matrix);
        float target = Math.max(minScale, Math.min(maxScale, scale * factor));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        setImageMatrix(matrix);
    }

    /** How much of a horizontal move the image can follow without leaving a gap at an edge. */
    public int O0ooŵO0ooॷŵ(float dx) {
        RectF rect = getCurrentDisplayRect();
        return (int) (dx > 0 ? Math.min(dx, Math.max(0, -rect.left)) : Math.max(dx, Math.min(0, getWidth() - rect.right)));
    }

    /** How much of a vertical move the image can follow without leaving a gap at an edge. */
    public int O0oooŷO0oooـŷ(float dy) {
        RectF rect = getCurrentDisplayRect();
        return (int) (dy > 0 ? Math.min(dy, Math.max(0, -rect.top)) : Math.max(dy, Math.min(0, getHeight() - rect.bottom)));
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getBaseOriginDisplayRect() == null ? null : getCurrentDisplayRect();
        return rect != null && (direction > 0 ? !FloatCompare.lessOrEqual(rect.right, getWidth()) : !FloatCompare.greaterOrEqual(rect.left, 0));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        RectF rect = getBaseOriginDisplayRect() == null ? null : getCurrentDisplayRect();
        return rect != null && (direction > 0 ? !FloatCompare.lessOrEqual(rect.bottom, getHeight()) : !FloatCompare.greaterOrEqual(rect.top, 0));
    }

    /**
     * A gesture ended: the image goes back inside the zoom limits (a drag back to the rest pose) and
     * leaves no gap at an edge it overhangs, in a short animation.
     */
    public static void O0oOOŲO0oOOࢲŲ(TouchTileImageView view, ScaleStrategy strategy, int offset, boolean dragging,
                                     float focusX, float focusY) {
        if (view.getBaseOriginDisplayRect() == null) {
            return;
        }
        Matrix current = view.getCurrentDisplayMatrix();
        Matrix target = new Matrix(current);
        float scale = MatrixScales.scaleOf(current);
        float rest = MatrixScales.scaleOf(view.getBaseRectMatrix());
        if (dragging || scale < rest) {
            target = view.getBaseRectMatrix();
        } else if (scale > view.maxScale) {
            target.postScale(view.maxScale / scale, view.maxScale / scale, focusX, focusY);
        }
        RectF rect = new RectF();
        target.mapRect(rect, view.getBaseOriginDisplayRect());
        float dx = rect.width() <= view.getWidth() ? view.getWidth() / 2f - rect.centerX()
                : rect.left > 0 ? -rect.left : rect.right < view.getWidth() ? view.getWidth() - rect.right : 0;
        float dy = rect.height() <= view.getHeight() ? view.getHeight() / 2f - rect.centerY()
                : rect.top > 0 ? -rect.top : rect.bottom < view.getHeight() ? view.getHeight() - rect.bottom : 0;
        target.postTranslate(dx, dy);
        if (target.equals(current)) {
            return;
        }
        ValueAnimator settle = ValueAnimator.ofObject(new MatrixEvaluator(), current, target);
        settle.setDuration(200L);
        settle.setInterpolator(view.getInterpolator());
        settle.addUpdateListener(new TileAnimatorUpdateListener(view, 2));
        settle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.o00OƦo00O॔Ʀ = false;
            }
        });
        view.o00OƦo00O॔Ʀ = true;
        view.o000ơo000ࠦơ = settle;
        settle.start();
    }

    /** Flings and short scrolls of the image, one scroller an axis, applied frame by frame. */
    public final class Flinger implements Runnable {
        public final OverScroller horizontalScroller;
        public final OverScroller verticalScroller;
        private int lastX;
        private int lastY;

        Flinger(Context context) {
            horizontalScroller = new OverScroller(context);
            verticalScroller = new OverScroller(context);
        }

        /** Flings horizontally from 0 within [min, max], overshooting by up to overscroll. */
        public void flingX(int velocity, int min, int max, int overscroll) {
            lastX = 0;
            horizontalScroller.fling(0, 0, velocity, 0, min, max, 0, 0, overscroll, 0);
            postOnAnimation(this);
        }

        public void flingY(int velocity, int min, int max, int overscroll) {
            lastY = 0;
            verticalScroller.fling(0, 0, 0, velocity, 0, 0, min, max, 0, overscroll);
            postOnAnimation(this);
        }

        /** Moves the image horizontally by the first of the two amounts that is not zero. */
        public void scrollHorizontally(int first, int second) {
            lastX = 0;
            horizontalScroller.startScroll(0, 0, first != 0 ? first : second, 0, 250);
            postOnAnimation(this);
        }

        public void scrollVertically(int first, int second) {
            lastY = 0;
            verticalScroller.startScroll(0, 0, 0, first != 0 ? first : second, 250);
            postOnAnimation(this);
        }

        @Override
        public void run() {
            boolean x = horizontalScroller.computeScrollOffset();
            boolean y = verticalScroller.computeScrollOffset();
            if (!x && !y) {
                return;
            }
            int dx = x ? horizontalScroller.getCurrX() - lastX : 0;
            int dy = y ? verticalScroller.getCurrY() - lastY : 0;
            lastX = horizontalScroller.getCurrX();
            lastY = verticalScroller.getCurrY();
            O0oO0űO0oO0ƙű(dx, dy);
            postOnAnimation(this);
        }
    }
}
