/*
 * BaseQuickAdapter for PaintingBean images. Each cell's height is chosen from its paintSize ratio
 * string, and the picture is loaded with Glide and center-cropped. The share view is registered as
 * a child-click view.
 */
package com.evvidex.aiwdzs.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.entry.PaintingBean

class PaintingEShowAdapter : BaseQuickAdapter<PaintingBean, BaseViewHolder>(R.layout.item_draw_drawing_image_view) {

    init {
        addChildClickViewIds(R.id.layoutShara)
    }

    override fun convert(holder: BaseViewHolder, item: PaintingBean) {
        val ivShow = holder.getView<ImageView>(R.id.draw_picture)

        // 根据 paintSize 设置不同高度
        val height = when (item.paintSize) {
            "16:9" -> 250
            "4:3" -> 300
            "3:4" -> 400
            "9:16" -> 500
            "1:1" -> 300
            else -> 300     // 默认高度
        }

        // 设置高度
        val params = ivShow.layoutParams
        // These heights are raw pixels, not dp. For example, "9:16" gives 500 and an unknown ratio
        // gives 300.
        params.height = height
        // Setting layoutParams again is what makes the view re-layout with the new height.
        ivShow.layoutParams = params

        // Glide 加载图像并固定尺寸
        Glide.with(context)
            .load(item.paintUrl)
            .override(ivShow.width, height) // 保持宽度由布局控制，高度固定
            .centerCrop()
            .into(ivShow)
    }
}
