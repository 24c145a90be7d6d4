/*
 * One touch listener shared by four screens, where kind decides how target is cast and what the
 * touch does. The return value tells Android whether the event was consumed. Only kind 0 leaves
 * that choice to ImageActionHelper, and the other branches act directly on the target.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.dream.common.ui.activity.WebActivity;
import com.evvidex.aiwdzs.activity.VipShowActivity;

public final class TouchDispatcher implements View.OnTouchListener{
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object delegate, int i) {
        this.kind = i;
        this.target = delegate;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ImageActionHelper.handleTouch((ImageActionHelper) this.target, view, motionEvent);
            case 1:
                // The drag module's toggle-view touch: a touch-down starts the drag when dragging is
                // not left to a long press.
                BaseDraggableModule module = (BaseDraggableModule) this.target;
                // When drag-on-long-press is off, a touch-down is consumed even if dragging is
                // disabled; a drag starts only when it is enabled, using the holder stored under
                // the adapter's view-holder tag.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !module.isDragOnLongPressEnabled()) {
                    if (module.isDragEnabled()) {
                        module.getItemTouchHelper().startDrag((RecyclerView.ViewHolder) view.getTag(com.chad.library.R.id.BaseQuickAdapter_viewholder_support));
                    }
                    return true;
                }
                return false;
            case 2:
                WebActivity webActivity = (WebActivity)this.target;
                // A down or move marks that the user touched the page, and returning false still
                // lets the view handle the event.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    webActivity.userTouched = true;
                }
                return false;
            default:
                // Any touch action stops the auto refresh and removes the pending refresh
                // callback, and the event is not consumed.
                VipShowActivity this_listen = (VipShowActivity)this.target;
                this_listen.autoRefresh = false;
                this_listen.getHandler().removeCallbacks(this_listen.refreshRunnable);
                return false;
        }
    }
}
