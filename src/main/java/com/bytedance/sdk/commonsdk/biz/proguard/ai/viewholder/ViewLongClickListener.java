/*
 * Long-press listener whose target object and type code must match: type 0 treats the target as a
 * MarkdownHelper and reports image long-presses, and any other type treats it as a
 * BaseDraggableModule and starts an item drag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.R;
import com.chad.library.adapter.base.module.BaseDraggableModule;

/**
 * Long-press listener that dispatches either to a MarkdownHelper or to a BaseDraggableModule
 */
public final class ViewLongClickListener implements View.OnLongClickListener {
    /**
     * Its real class depends on type, so pairing a type with the wrong object fails with a
     * ClassCastException at the cast.
     */
    public final Object target;
    public final int type;

    public ViewLongClickListener(Object draggableSource, int cancelActionType) {
        this.target = draggableSource;
        this.type = cancelActionType;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (this.type) {
            case 0: {
                MarkdownHelper markdownHelper = (MarkdownHelper) this.target;
                // The helper's result decides whether this long press counts as consumed.
                return MarkdownHelper.onImageLongClick(markdownHelper, v);
            }

            default: {
                BaseDraggableModule draggableModule = (BaseDraggableModule) this.target;
                // The module's long-press drag: the toggle view carries its holder as a tag.
                if (draggableModule.isDragEnabled()) {
                    draggableModule.getItemTouchHelper().startDrag(
                            (RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
                }
                // Returning true consumes the long click in both cases, so Android does not treat
                // the press as unhandled.
                return true;
            }
        }
    }
}
