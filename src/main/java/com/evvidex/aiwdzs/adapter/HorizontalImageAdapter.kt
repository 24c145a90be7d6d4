/*
 * Plain RecyclerView adapter for a row of VIP purchase entries. Each entry shows a circular avatar
 * loaded by Glide, the user name joined with a fixed purchase phrase, and the entry's time text.
 */
package com.evvidex.aiwdzs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.StringHelpers
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.entry.VipInfoData

class HorizontalImageAdapter : RecyclerView.Adapter<HorizontalImageAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify RecyclerView. The caller must trigger a refresh after
     * replacing items.
     */
    var items: List<VipInfoData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Joins the user name and the fixed suffix into one string for the name view.
        val user = StringHelpers.concat(item.userName, "购买了永久会员")
        // Glide is tied to the item view's context, and circleCrop clips the avatar to a circle.
        Glide.with(holder.itemView.context)
            .load(item.userAvatar)
            .circleCrop()
            .into(holder.avatarView)
        holder.nameView.text = user
        holder.timeView.text = item.userTime
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.avatarView)
        val nameView: TextView = itemView.findViewById(R.id.nameView)
        val timeView: TextView = itemView.findViewById(R.id.timeView)
    }
}
