/*
 * Turns touch gestures into changes to a TouchTileImageView's display matrix and its shared drag
 * state. Taps and long presses go to the view's AnimationCallback. A double tap animates the
 * matrix toward a target matrix with its edges fixed up. A fling hands velocities to the view's
 * scroller helper, bounded by how far the image overhangs each edge. onScroll either pans the
 * image or, after a mostly vertical drag on an image whose matrix matches a ScaleStrategy, enters
 * a drag mode that scales or moves the image and reports progress. The two a methods read that
 * drag state, clear it with resetState and pass the saved values on, so each must read before it
 * resets.
 */
package renneLix;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.FloatCompare;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixEvaluator;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.MatrixScales;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.matrix.ScaleStrategy;
import com.ixigua.touchtileimageview.TouchTileImageView;

public final class TileImageGestureListener extends a_2.a_3 {
    /**
     * All state this listener reads or writes lives on this view, including the GestureState
     * object shared across events; the listener keeps nothing of its own between events.
     */
    public final TouchTileImageView tileView;

    public TileImageGestureListener(TouchTileImageView touchTileImageView) {
        this.tileView = touchTileImageView;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final void a(int i) {
        // Hands the end-of-gesture drag state to the view's static O0oOOŲ: the strategy, o00OOƧ
        // truncated to int, the drag flag and the last scale focus.
        super.a(i);
        ScaleStrategy scaleStrategy = this.tileView.o0O0oƲo0O0oၜƲ;
        int offset = (int) this.tileView.o00OOƧo00OOਹƧ;
        float f = this.tileView.o00ooƬo00ooญƬ;
        float f2 = this.tileView.oo000ưoo000ວư;
        boolean z = this.tileView.o00O0ƥo00O0υƥ;
        // resetState zeroes these fields and clears the strategy, so they are copied into locals
        // first; otherwise the call below would receive zeros and null.
        resetState();
        this.tileView.OooooƞOooooלƞ.a();
        TouchTileImageView.O0oOOŲO0oOOࢲŲ(this.tileView, scaleStrategy, offset, z, f, f2);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final void a() {
        // Same sequence as a(int) without the OooooƞOooooלƞ call; every value is still read before
        // resetState clears it.
        super.a();
        boolean z = this.tileView.o00O0ƥo00O0υƥ;
        ScaleStrategy scaleStrategy = this.tileView.o0O0oƲo0O0oၜƲ;
        int i = (int) this.tileView.o00OOƧo00OOਹƧ;
        float f = this.tileView.o00ooƬo00ooญƬ;
        float f2 = this.tileView.oo000ưoo000ວư;
        resetState();
        TouchTileImageView.O0oOOŲO0oOOࢲŲ(this.tileView, scaleStrategy, i, z, f, f2);
    }

    /**
     * Returns the view's drag fields and its GestureState to idle values. firstEvent becomes true,
     * so the next scroll runs strategy matching again. startRawX and startRawY return to 0, which
     * onScroll reads as no start point recorded, so a start at exactly raw (0, 0) also reads as
     * unset.
     */
    public final void resetState() {
        this.tileView.OoooOƟOoooOˡƟ = false;
        this.tileView.o00O0ƥo00O0υƥ = false;
        this.tileView.o00OOƧo00OOਹƧ = 0.0f;
        this.tileView.o00OƦo00O॔Ʀ = false;
        this.tileView.o00ooƬo00ooญƬ = 0.0f;
        this.tileView.oo000ưoo000ວư = 0.0f;
        this.tileView.o0O0oƲo0O0oၜƲ = null;
        // The GestureState object is shared with onScroll and is changed in place here.
        GestureState gestureState = this.tileView.o0O0OƱo0O0OĦƱ;
        gestureState.firstEvent = true;
        gestureState.captureFinished = false;
        gestureState.verticalDrag = false;
        gestureState.startRawX = 0.0f;
        gestureState.startRawY = 0.0f;
        gestureState.matchedStrategy = null;
        gestureState.anchorXRatio = 0.0f;
        gestureState.anchorYRatio = 0.0f;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Returns true whether or not a callback is set, so the tap counts as handled either way.
        AnimationCallback animationCallback = this.tileView.Oo0o0ƄOo0o0కƄ;
        if (animationCallback == null) {
            return true;
        }
        animationCallback.onStart();
        return true;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // The tap point stays fixed during the zoom. A double tap is ignored while the o0000Ơ
        // animator runs, and a running o000ơ animator is ended and dropped before the current
        // matrix is read.
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (this.tileView.o0000Ơo0000ୋƠ != null && this.tileView.o0000Ơo0000ୋƠ.isRunning()) {
            return true;
        }
        if (this.tileView.o000ơo000ࠦơ != null && this.tileView.o000ơo000ࠦơ.isRunning()) {
            this.tileView.o000ơo000ࠦơ.end();
            this.tileView.o000ơo000ࠦơ = null;
        }
        // The target comes from OoO0Ɗ for the current matrix and rotation; a null result leaves
        // the image unchanged.
        Matrix targetMatrix = this.tileView.OoO0ƊOoO0јƊ.a(this.tileView.getCurrentDisplayMatrix(), this.tileView.getImageRotateDegrees());
        if (targetMatrix == null) {
            return true;
        }
        // Only the target's scale is used: the current matrix is post-scaled by target/current
        // about the tap point. For example, current 1.0 and target 2.5 give a 2.5x scale centred
        // on (x, y), before the edge fix-up below.
        float targetScale = MatrixScales.scaleOf(targetMatrix);
        Matrix matrix = new Matrix(this.tileView.getCurrentDisplayMatrix());
        float currentScale = MatrixScales.scaleOf(matrix);
        matrix.postScale(targetScale / currentScale, targetScale / currentScale, x, y);
        // The base rect, mapped through the scaled matrix, shows where the image would land. Both
        // corrections on each axis read this rect as mapped before any translation.
        RectF baseOriginDisplayRect = this.tileView.getBaseOriginDisplayRect();
        RectF rectF = new RectF();
        matrix.mapRect(rectF, baseOriginDisplayRect);
        // If the image is wider than the view, a gap on the left is closed by shifting left and a
        // gap on the right by shifting right. If it is narrower, it is centred: view width 1080
        // and centerX 400 shift it by 140, and getWidth()/2 is integer division, so an odd width
        // rounds down.
        if (FloatCompare.greaterOrEqual(rectF.width(), (float) this.tileView.getWidth())) {
            if (!FloatCompare.lessOrEqual(rectF.left, 0.0f)) {
                matrix.postTranslate(-rectF.left, 0.0f);
            }
            if (FloatCompare.lessOrEqual(rectF.right, (float) this.tileView.getWidth())) {
                matrix.postTranslate(((float) this.tileView.getWidth()) - rectF.right, 0.0f);
            }
        } else {
            matrix.postTranslate(((float) (this.tileView.getWidth() / 2)) - rectF.centerX(), 0.0f);
        }
        // The vertical axis follows the same rules against the view's height.
        if (FloatCompare.greaterOrEqual(rectF.height(), (float) this.tileView.getHeight())) {
            if (!FloatCompare.lessOrEqual(rectF.top, 0.0f)) {
                matrix.postTranslate(0.0f, -rectF.top);
            }
            if (FloatCompare.lessOrEqual(rectF.bottom, (float) this.tileView.getHeight())) {
                matrix.postTranslate(0.0f, ((float) this.tileView.getHeight()) - rectF.bottom);
            }
        } else {
            matrix.postTranslate(0.0f, ((float) (this.tileView.getHeight() / 2)) - rectF.centerY());
        }
        // The animator runs from a copy of the current matrix to the corrected one and is stored
        // in o0000Ơ, the field the running check at the top of this method tests.
        this.tileView.o0000Ơo0000ୋƠ = ValueAnimator.ofObject(new MatrixEvaluator(), new Matrix(this.tileView.getCurrentDisplayMatrix()), matrix);
        this.tileView.o0000Ơo0000ୋƠ.setInterpolator(this.tileView.getInterpolator());
        this.tileView.o0000Ơo0000ୋƠ.addUpdateListener(new TileAnimatorUpdateListener(this.tileView, 2));
        this.tileView.o0000Ơo0000ୋƠ.addListener(new ZoomAnimatorListener(this.tileView, 1));
        this.tileView.o0000Ơo0000ୋƠ.start();
        return true;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final boolean onDown(MotionEvent motionEvent) {
        // Three outcomes depend on Oo0oOƆ. If it is null and a base display rect exists, the
        // gesture is claimed: both scrollers are force-finished and the parent is asked not to
        // intercept. If it is null without a rect, or it is running, the method returns false. If
        // it is set but stopped, the method throws.
        if (this.tileView.Oo0oOƆOo0oOࡂƆ == null || this.tileView.Oo0oOƆOo0oOࡂƆ.isRunning()) {
            if (this.tileView.Oo0oOƆOo0oOࡂƆ == null && this.tileView.getBaseOriginDisplayRect() != null) {
                this.tileView.o0Ooƹo0Ooൕƹ.horizontalScroller.forceFinished(true);
                this.tileView.o0Ooƹo0Ooൕƹ.verticalScroller.forceFinished(true);
                this.tileView.O000oŠO000o͗Š("onDown");
                this.tileView.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            return false;
        }
        throw new IllegalStateException("mAppearOrDisAppearAnimator is not null but not running");
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final void onLongPress(MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
        // A long press calls onEnd, where a single tap calls onStart; without a callback nothing
        // happens.
        AnimationCallback animationCallback = this.tileView.Oo0o0ƄOo0o0కƄ;
        if (animationCallback != null) {
            animationCallback.onEnd();
        }
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        float abs;
        float abs2;
        // x and y are the total displacement from the first to the last event and go only to the
        // fallback runnable, along with the vertical velocity. Flings are ignored while o000ơ
        // runs, in drag mode (o00O0ƥ), and while o00OƦ is set.
        float x = motionEvent2.getX() - motionEvent.getX();
        float y = motionEvent2.getY() - motionEvent.getY();
        if (this.tileView.o000ơo000ࠦơ != null && this.tileView.o000ơo000ࠦơ.isRunning()) {
            return true;
        }
        if (this.tileView.o00O0ƥo00O0υƥ) {
            return true;
        }
        if (this.tileView.o00OƦo00O॔Ʀ) {
            return true;
        }
        // The fallback runs whenever no scroller call is made: no usable velocity, an image that
        // fits the view on both axes, or an image exactly matching the view.
        FlingFallbackRunnable fallback = new FlingFallbackRunnable(this.tileView, y, x, f2);
        boolean z = this.tileView.canScrollHorizontally(1) || this.tileView.canScrollHorizontally(-1);
        boolean z2 = this.tileView.canScrollVertically(1) || this.tileView.canScrollVertically(-1);
        // A velocity is kept only on an axis the view can scroll in some direction, and only if
        // its magnitude reaches o0OoOƺ. For example, with a threshold of 50 a vertical velocity of
        // -30 becomes 0.
        if (!z || Math.abs(f) < ((float) this.tileView.o0OoOƺo0OoOပƺ)) {
            abs = 0.0f;
        } else {
            abs = f;
        }
        if (!z2 || Math.abs(f2) < ((float) this.tileView.o0OoOƺo0OoOပƺ)) {
            abs2 = 0.0f;
        } else {
            abs2 = f2;
        }
        if (abs == 0.0f && abs2 == 0.0f) {
            fallback.run();
            return true;
        }
        RectF currentDisplayRect = this.tileView.getCurrentDisplayRect();
        if (FloatCompare.lessOrEqual(currentDisplayRect.width(), (float) this.tileView.getWidth()) && FloatCompare.lessOrEqual(currentDisplayRect.height(), (float) this.tileView.getHeight())) {
            this.tileView.O000oŠO000o͗Š("flingIfNeeded isLessThanEqual(displayRect.width(), getWidth()) && isLessThanEqual(displayRect.height(), getHeight())");
            fallback.run();
            return true;
        }
        // How far the image extends past each edge: f3 left, f4 top, width right, height bottom.
        // Positive means content hidden beyond that edge, negative means a gap. Left -100 and
        // right 1180 in a 1080 view give f3 = 100 and width = 100, so flingX receives -100 and
        // 100.
        float f3 = -currentDisplayRect.left;
        float f4 = -currentDisplayRect.top;
        float width = currentDisplayRect.right - ((float) this.tileView.getWidth());
        float height = currentDisplayRect.bottom - ((float) this.tileView.getHeight());
        // Both extra distances are 20dp converted to pixels when o0OOOƶ is set and 0 otherwise;
        // they are the last argument of flingX and flingY.
        int applyDimension = this.tileView.o0OOOƶo0OOOདƶ ? (int) TypedValue.applyDimension(1, 20.0f, this.tileView.getResources().getDisplayMetrics()) : 0;
        int applyDimension2 = this.tileView.o0OOOƶo0OOOདƶ ? (int) TypedValue.applyDimension(1, 20.0f, this.tileView.getResources().getDisplayMetrics()) : 0;
        // When the image fits the view along one axis, only the other axis is flung, and the first
        // is scrolled to the view's centre.
        if (FloatCompare.lessOrEqual(currentDisplayRect.width(), (float) this.tileView.getWidth()) || FloatCompare.lessOrEqual(currentDisplayRect.height(), (float) this.tileView.getHeight())) {
            if (FloatCompare.lessOrEqual(currentDisplayRect.width(), (float) this.tileView.getWidth())) {
                this.tileView.o0Ooƹo0Ooൕƹ.flingY((int) abs2, (int) (-height), (int) f4, applyDimension2);
                // The centring distance is computed once from the rect at fling start and passed
                // as both arguments. View width 1080 and centerX 500 give 40; a distance of 0
                // skips the call.
                int width2 = (int) (((float) (this.tileView.getWidth() / 2)) - currentDisplayRect.centerX());
                if (width2 != 0) {
                    this.tileView.o0Ooƹo0Ooൕƹ.scrollHorizontally(width2, width2);
                }
            } else {
                this.tileView.o0Ooƹo0Ooൕƹ.flingX((int) abs, (int) (-width), (int) f3, applyDimension);
                int height2 = (int) (((float) (this.tileView.getHeight() / 2)) - currentDisplayRect.centerY());
                if (height2 != 0) {
                    this.tileView.o0Ooƹo0Ooൕƹ.scrollVertically(height2, height2);
                }
            }
        } else if (FloatCompare.equal(f3, 0.0f) && FloatCompare.equal(f4, 0.0f) && FloatCompare.equal(width, 0.0f) && FloatCompare.equal(height, 0.0f)) {
            // All four overhangs are 0: the image exactly matches the view, so the fallback runs.
            fallback.run();
        } else if (f3 < 0.0f || width < 0.0f || f4 < 0.0f || height < 0.0f) {
            // At least one edge shows a gap. If the left edge is at or inside the view and the
            // right edge is at or beyond it, scrollHorizontally gets 0 and round(f3); for example,
            // left 30 gives f3 = -30. If the left edge is at or beyond the view and the right edge
            // inside it, the call gets -round(width) and 0. If both ends overhang or both show
            // gaps, the axis is flung. The vertical axis uses f4 and height the same way.
            int i = (int) abs;
            int i2 = (int) abs2;
            if (f3 <= 0.0f && width >= 0.0f) {
                this.tileView.o0Ooƹo0Ooൕƹ.scrollHorizontally(0, Math.round(f3));
            } else if (f3 < 0.0f || width > 0.0f) {
                this.tileView.o0Ooƹo0Ooൕƹ.flingX(i, (int) (-width), (int) f3, applyDimension);
            } else {
                this.tileView.o0Ooƹo0Ooൕƹ.scrollHorizontally(-Math.round(width), 0);
            }
            if (f4 <= 0.0f && height >= 0.0f) {
                this.tileView.o0Ooƹo0Ooൕƹ.scrollVertically(0, Math.round(f4));
            } else if (f4 < 0.0f || height > 0.0f) {
                this.tileView.o0Ooƹo0Ooൕƹ.flingY(i2, (int) (-height), (int) f4, applyDimension2);
            } else {
                this.tileView.o0Ooƹo0Ooൕƹ.scrollVertically(-Math.round(height), 0);
            }
        } else {
            // Every edge overhangs or is flush, with at least one overhanging, so both axes are
            // flung; a zeroed velocity is still passed on.
            this.tileView.o0Ooƹo0Ooൕƹ.flingX((int) abs, (int) (-width), (int) f3, applyDimension);
            this.tileView.o0Ooƹo0Ooൕƹ.flingY((int) abs2, (int) (-height), (int) f4, applyDimension2);
        }
        return true;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Once a pinch starts, the parent is asked not to intercept it.
        this.tileView.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // While o00O0ƥ is set, a pinch changes nothing. Otherwise the focus is saved in o00ooƬ and
        // oo000ư, which the a methods later pass on, and O0oOoų applies the factor about that
        // focus.
        if (!this.tileView.o00O0ƥo00O0υƥ) {
            this.tileView.o00ooƬo00ooญƬ = scaleGestureDetector.getFocusX();
            this.tileView.oo000ưoo000ວư = scaleGestureDetector.getFocusY();
            this.tileView.O0oOoųO0oOoৈų(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        }
        return true;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        super.onScaleEnd(scaleGestureDetector);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.ai.d.a_2.a_3
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // OoooOƟ latches: once any event in the gesture has more than one pointer, it stays true
        // until resetState. f3 and f4 are f and f2 with the sign flipped.
        this.tileView.OoooOƟOoooOˡƟ |= motionEvent2.getPointerCount() > 1;
        float f3 = -f;
        float f4 = -f2;
        // With several pointers outside drag mode, the flipped deltas move the image directly,
        // skipping the per-axis methods and the drag capture.
        if (this.tileView.OoooOƟOoooOˡƟ && !this.tileView.o00O0ƥo00O0υƥ) {
            this.tileView.O0oO0űO0oO0ƙű(f3, f4);
        } else {
            // dx and dy are the int results of the per-axis methods. When both are non-zero
            // outside drag mode, the image pans on both axes and captureFinished is set, so this
            // gesture can no longer become a vertical drag.
            int dx = this.tileView.O0ooŵO0ooॷŵ(f3);
            int dy = this.tileView.O0oooŷO0oooـŷ(f4);
            if (dx != 0 && dy != 0 && !this.tileView.o00O0ƥo00O0υƥ) {
                this.tileView.O0oO0űO0oO0ƙű(dx, dy);
                this.tileView.o0O0OƱo0O0OĦƱ.captureFinished = true;
            } else {
                // captured marks the event on which drag mode begins; the GestureState fields
                // persist across the gesture's events until resetState.
                boolean captured = false;
                GestureState gestureState = this.tileView.o0O0OƱo0O0OĦƱ;
                boolean finished = gestureState.captureFinished;
                if (!finished) {
                    float scrolledY = dy;
                    if (finished) {
                        throw new IllegalStateException("captureMotionEvent is finished");
                    }
                    boolean firstEvent = gestureState.firstEvent;
                    TileImageHost host = gestureState.host;
                    // On the first event, remember the scale strategy that matches the current matrix
                    if (firstEvent) {
                        gestureState.firstEvent = false;
                        // A first event with a non-zero dy ends capture at once, so drag mode
                        // needs a first event with dy == 0. Otherwise the first entry in
                        // host.scaleHelper.a() whose matchesMatrix accepts the current matrix is
                        // kept; null entries are skipped, and no match stores null.
                        if (scrolledY != 0.0f) {
                            gestureState.captureFinished = true;
                            gestureState.verticalDrag = false;
                        } else {
                            ScaleStrategy matched = null;
                            ScaleStrategy[] strategies = host.scaleHelper.a();
                            if (strategies != null) {
                                Matrix currentDisplayMatrix = host.getCurrentDisplayMatrix();
                                for (ScaleStrategy candidate : strategies) {
                                    if (candidate != null && candidate.matchesMatrix(currentDisplayMatrix)) {
                                        matched = candidate;
                                        break;
                                    }
                                }
                            }
                            gestureState.matchedStrategy = matched;
                        }
                    }
                    if (!firstEvent || scrolledY == 0.0f) {
                        // A start position of (0, 0) means unset, so the first qualifying event
                        // only records raw coordinates. Later, once the vertical raw distance
                        // exceeds touchSlop, capture ends; it counts as vertical when abs(tan(45)
                        // times ΔY) exceeds abs(ΔX). ΔY 30 with ΔX 10 passes; ΔY 30 with ΔX 100
                        // does not.
                        if (FloatCompare.equal(gestureState.startRawX, 0.0f) && FloatCompare.equal(gestureState.startRawY, 0.0f)) {
                            gestureState.startRawX = motionEvent2.getRawX();
                            gestureState.startRawY = motionEvent2.getRawY();
                        } else {
                            float rawDeltaX = motionEvent2.getRawX() - gestureState.startRawX;
                            float rawDeltaY = motionEvent2.getRawY() - gestureState.startRawY;
                            if (Math.abs(rawDeltaY) > gestureState.touchSlop) {
                                gestureState.captureFinished = true;
                                if (Math.abs(Math.tan(45) * rawDeltaY) > Math.abs(rawDeltaX)) {
                                    gestureState.verticalDrag = true;
                                    gestureState.startRawX = 0.0f;
                                    gestureState.startRawY = 0.0f;
                                    RectF hostDisplayRect = host.getCurrentDisplayRect();
                                    // The ratios locate the touch inside the display rect: x 250
                                    // with left 0 and width 1000 gives 0.25. The scaling step uses
                                    // them to keep the same image point under the finger.
                                    gestureState.anchorXRatio = (motionEvent2.getX() - hostDisplayRect.left) / hostDisplayRect.width();
                                    gestureState.anchorYRatio = (motionEvent2.getY() - hostDisplayRect.top) / hostDisplayRect.height();
                                } else {
                                    gestureState.verticalDrag = false;
                                }
                            }
                        }
                    }
                    // Drag mode starts only when capture ended as vertical, dragEnabled is set and
                    // a strategy was matched. Setting o00O0ƥ then blocks pinch scaling, flings,
                    // multi-pointer panning and diagonal panning for the rest of the gesture.
                    if (gestureState.captureFinished && gestureState.dragEnabled && gestureState.verticalDrag) {
                        this.tileView.o0O0oƲo0O0oၜƲ = gestureState.matchedStrategy;
                        if (this.tileView.o0O0oƲo0O0oၜƲ != null) {
                            this.tileView.o00O0ƥo00O0υƥ = true;
                            this.tileView.o00OOƧo00OOਹƧ = 0.0f;
                            captured = true;
                        }
                    }
                }
                ScaleStrategy strategy = this.tileView.o0O0oƲo0O0oၜƲ;
                if (strategy != null) {
                    // The capturing event applies no movement. Later events add f4 to o00OOƧ, so
                    // it holds the total vertical drag since capture.
                    if (captured) {
                        this.tileView.o00OOƧo00OOਹƧ = 0.0f;
                    } else {
                        this.tileView.o00OOƧo00OOਹƧ += f4;
                        TransitionMode transitionMode = this.tileView.o000OƢo000OཱƢ;
                        // In TransitionAndScale mode, the image is scaled about the finger to the
                        // strategy's getMaxScale for that total, then translated so the anchored
                        // point sits under the finger. With anchorXRatio 0.25, left 100 and width
                        // 600, the point is at 250, and a finger at 300 shifts the image by 50.
                        // Transition mode only moves the image vertically by f4.
                        if (transitionMode == TransitionMode.TransitionAndScale) {
                            float scale = MatrixScales.scaleOf(this.tileView.getCurrentDisplayMatrix());
                            this.tileView.O0oOoųO0oOoৈų(this.tileView.o0O0oƲo0O0oၜƲ.getMaxScale(scale, this.tileView.getMinScaleValue(), this.tileView.getCurrentDisplayRect(), this.tileView.getViewRect(), this.tileView.o00OOƧo00OOਹƧ) / scale, motionEvent2.getX(), motionEvent2.getY());
                            RectF currentDisplayRect = this.tileView.getCurrentDisplayRect();
                            float left = currentDisplayRect.width() * this.tileView.o0O0OƱo0O0OĦƱ.anchorXRatio + currentDisplayRect.left;
                            float top = currentDisplayRect.height() * this.tileView.o0O0OƱo0O0OĦƱ.anchorYRatio + currentDisplayRect.top;
                            this.tileView.O0oO0űO0oO0ƙű(motionEvent2.getX() - left, motionEvent2.getY() - top);
                        } else if (transitionMode == TransitionMode.Transition) {
                            this.tileView.O0oO0űO0oO0ƙű(0.0f, f4);
                        }
                        // Progress comes from computeScale on the scale after this event's change.
                        // It is reported through onProgress when a callback exists and is stored
                        // in o00Ooƨ either way.
                        float currentScale = MatrixScales.scaleOf(this.tileView.getCurrentDisplayMatrix());
                        float progress = this.tileView.o0O0oƲo0O0oၜƲ.computeScale(currentScale, this.tileView.getMinScaleValue(), this.tileView.getCurrentDisplayRect(), this.tileView.getViewRect(), this.tileView.o00OOƧo00OOਹƧ);
                        AnimationCallback animationCallback = this.tileView.Oo0o0ƄOo0o0కƄ;
                        if (animationCallback != null) {
                            animationCallback.onProgress(progress);
                        }
                        this.tileView.o00Ooƨo00Oo٨ƨ = progress;
                    }
                } else {
                    // Without a strategy, the image pans by dx and dy, with one damped case. This
                    // needs capture to have ended, o0OOoƷ set, O0oooŷ to return 0 for a non-zero
                    // f4, and the image to be at least as tall as the view. If both the top and
                    // the bottom gap are then under 40dp, dy becomes a quarter of f4 by integer
                    // division: 21 gives 5.
                    GestureState state = this.tileView.o0O0OƱo0O0OĦƱ;
                    boolean stateFinished = state.captureFinished;
                    if ((stateFinished && (!state.dragEnabled || !state.verticalDrag) || stateFinished && state.dragEnabled && state.verticalDrag && strategy == null) && this.tileView.o0OOoƷo0OOoݡƷ && f4 != 0.0f && dy == 0 && this.tileView.getCurrentDisplayRect().height() >= ((float) this.tileView.getHeight())) {
                        int applyDimension = (int) TypedValue.applyDimension(1, 40.0f, this.tileView.getResources().getDisplayMetrics());
                        if (this.tileView.getCurrentDisplayRect().top < ((float) applyDimension) && ((float) this.tileView.getHeight()) - this.tileView.getCurrentDisplayRect().bottom < ((float) applyDimension)) {
                            dy = ((int) f4) / 4;
                        }
                    }
                    this.tileView.O0oO0űO0oO0ƙű(dx, dy);
                }
            }
        }
        // After any movement, a single-pointer gesture returns control to the parent in two cases:
        // the left edge is at or inside the view while f3 is positive, or the right edge is at or
        // inside it while f3 is negative. Both edges are truncated to int before the comparison.
        RectF currentDisplayRect4 = this.tileView.getCurrentDisplayRect();
        int i = (int) currentDisplayRect4.left;
        int i2 = (int) currentDisplayRect4.right;
        if (i >= 0 && f3 > 0.0f && !this.tileView.OoooOƟOoooOˡƟ) {
            this.tileView.getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (i2 > this.tileView.getWidth() || f3 >= 0.0f || this.tileView.OoooOƟOoooOˡƟ) {
            return true;
        }
        this.tileView.getParent().requestDisallowInterceptTouchEvent(false);
        return true;
    }
}
