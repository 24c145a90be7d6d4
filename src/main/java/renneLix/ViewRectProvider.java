/*
 * Resolves an info object to a view and reports that view's rect on screen or its visible rect.
 * Both return null when there is no view or it is not attached.
 */
package renneLix;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 获取某一个 view 的 rect 等信息
 */
public abstract class ViewRectProvider {

    public abstract View getView(Object info);

    public Rect getGlobalRect(Object info) {
        final View view = getView(info);
        if (view == null || !ViewCompat.isAttachedToWindow(view)) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Example: x = 100, width 200 and scaleX 0.5 give a right edge of 200.
        int w = (int) (view.getScaleX() * view.getWidth() + x);
        int h = (int) (view.getScaleY() * view.getHeight() + y);
        return new Rect(x, y, w, h);
    }

    /**
     * 返回当前的  view 可见的区域,有些区域可能已经被覆盖
     */
    public Rect getVisibleRect(Object info) {
        final View view = getView(info);
        if (view == null) {
            return null;
        }

        if (!ViewCompat.isAttachedToWindow(view)) {
            return null;
        }

        Rect rect = new Rect();
        // The return value is ignored, so the rect is returned as filled in.
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    public boolean isExcluded(Object info) {
        // By default nothing is excluded.
        return false;
    }
}
