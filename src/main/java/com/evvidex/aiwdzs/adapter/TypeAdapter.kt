/*
 * BaseQuickAdapter for selectable TypeEntry items. Every row shows its icon, and only selected
 * rows get the highlight background and a checkmark. Both branches set the background and the
 * checkmark visibility, so a recycled holder never keeps an earlier row's selection.
 */
package com.evvidex.aiwdzs.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.entry.TypeEntry

/**
 * 可选适配器
 */
class TypeAdapter : BaseQuickAdapter<TypeEntry,BaseViewHolder>(R.layout.item_select){
    override fun convert(holder: BaseViewHolder, item: TypeEntry) {
        val imgIcon=holder.getView<ImageView>(R.id.imgIcon)
        val duihao=holder.getView<ImageView>(R.id.img_duihao)
        val layoutBg=holder.getView<LinearLayout>(R.id.selector_bg)
        imgIcon.setImageResource(item.iconRes)
        if (item.isSelected){
            layoutBg.setBackgroundResource(R.mipmap.bg_select_available)
            duihao.visibility = View.VISIBLE
        }else{
            // Resource 0 clears the background instead of pointing to a drawable.
            layoutBg.setBackgroundResource(0)
            duihao.visibility = View.GONE
        }
    }
}
