package com.bytedance.sdk.commonsdk.biz.proguard.ai.d;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The viewer's gesture detector: taps, double taps, scrolls, flings and long presses go through a
 * GestureDetector, pinches through a ScaleGestureDetector, to one listener (a_3). When the last
 * finger lifts the listener's a() runs; when the gesture is cancelled its a(action) runs.
 */
public class a_2 {
    /** The listener: every callback consumes nothing unless overridden. */
    public static class a_3 extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        /** The gesture ended with the last finger up. */
        public void a() {
        }

        /** The gesture was cancelled (action is the MotionEvent action). */
        public void a(int action) {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private final a_3 listener;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scales;

    public a_2(Context context, a_3 listener) {
        this.listener = listener;
        this.gestures = new GestureDetector(context, listener);
        this.gestures.setOnDoubleTapListener(listener);
        this.scales = new ScaleGestureDetector(context, listener);
    }

    public boolean a(MotionEvent event) {
        boolean handled = scales.onTouchEvent(event);
        handled |= gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            listener.a();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            listener.a(action);
        }
        return handled;
    }

    /** Drops the gesture in progress, so the next event starts a new one. */
    public void a() {
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        gestures.onTouchEvent(cancel);
        cancel.recycle();
    }
}
