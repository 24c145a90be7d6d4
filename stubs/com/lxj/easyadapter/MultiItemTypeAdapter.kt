// Stand-in for XPopup's list adapter library EasyAdapter (not served): a multi-type adapter's
// header rows and item-click listener, the members that the app's code uses.
package com.lxj.easyadapter

import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

abstract class MultiItemTypeAdapter<T>(val data: List<T>) : RecyclerView.Adapter<ViewHolder>() {
    /** The header rows, shown above the items. */
    val headers = SparseArrayCompat<View>()
    var itemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        /** [position] counts items only, without the header rows. */
        fun onItemClick(position: Int)
    }
}

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
