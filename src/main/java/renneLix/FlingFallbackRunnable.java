/*
 * Holds a view and three drag values. When run, it calls a static helper of TouchTileImageView
 * with the view, null, 0, false and the view's centre.
 */
package renneLix;

import com.ixigua.touchtileimageview.TouchTileImageView;

/** Runs instead of a fling that has nothing to fling: the image settles back inside its limits. */
public final class FlingFallbackRunnable implements Runnable {
    public final TouchTileImageView view;
    public final float distanceY;
    public final float distanceX;
    public final float velocityY;

    public FlingFallbackRunnable(TouchTileImageView view, float distanceY, float distanceX, float velocityY) {
        this.view = view;
        this.distanceY = distanceY;
        this.distanceX = distanceX;
        this.velocityY = velocityY;
    }

    @Override
    public void run() {
        // The centre is taken at run time from the current size: a 1080 by 1920 view gives 540 and
        // 960.
        TouchTileImageView.O0oOOŲO0oOOࢲŲ(view, null, 0, false, view.getWidth() / 2f, view.getHeight() / 2f);
    }
}
