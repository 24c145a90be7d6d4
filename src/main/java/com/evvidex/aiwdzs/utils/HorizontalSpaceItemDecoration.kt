/*
 * Insets for a row list: left, right and bottom get space, and the top stays untouched.
 */
package com.evvidex.aiwdzs.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels on each side of every item. */
class HorizontalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Both neighbours add their margin, so with space 10 two items sit 20 px apart.
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
    }
}
