/*
 * A bottom-only gap for a vertical list, 24 px unless another value is passed.
 */
package com.evvidex.aiwdzs.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves a gap of [space] pixels below every item. */
class VerticalSpaceItemDecoration(private val space: Int = 24) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No position is checked, so the last item also gets the gap.
        outRect.bottom = space
    }
}
