/*
 * Gives every grid cell the same inset on all four sides.
 */
package com.evvidex.aiwdzs.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels around every item of a grid. */
class GridSpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adjacent cells each add space, so with 8 px two cells sit 16 px apart while the outer
        // edge gets 8 px.
        outRect.set(space, space, space, space)
    }
}
