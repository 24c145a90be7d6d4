/*
 * Binds VideoBean items into rows of a BaseQuickAdapter list. Each row's cover height is picked
 * from the item's aspect-ratio string. Glide then fills the cover from videoUrl and shows the play
 * icon; with no URL, a placeholder is shown and the icon hidden. Taps on the more button reach the
 * adapter's child-click listener.
 */
package com.evvidex.aiwdzs.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.entry.VideoBean

class VideoEShowAdapter : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.video_e_list_item) {
    init {
        // Registering the id makes the base adapter forward taps on this view to its child-click
        // listener instead of treating them as a row click.
        addChildClickViewIds(R.id.iv_more_btn)
    }

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val ivPlayIcon = holder.getView<ImageView>(R.id.iv_play_icon)

        // 根据videoSize设置ImageView尺寸
        val videoSize = item.videoSize
        // Heights are raw pixels, not dp: "9:16" gives 500 and "16:9" gives 250, so tall videos
        // get tall rows. Any unlisted or null string falls to 300.
        val height = when (videoSize) {
            "1:1" -> 300 // 正方形
            "16:9" -> 250 // 横屏
            "9:16" -> 500 // 竖屏
            "4:3" -> 300 // 横屏
            "3:4" -> 400 // 竖屏
            else -> 300 // 默认正方形
        }

        // 设置图片高度
        val layoutParams = ivCover.layoutParams
        layoutParams.height = height
        // Assigning the params back is what asks the view to lay out again; changing only the
        // height field would leave the old size on screen.
        ivCover.layoutParams = layoutParams

        // 加载视频首帧
        if (item.videoUrl != null) {
            // The override uses the cover's current width and the chosen height, and centerCrop
            // fills that box without distortion.
            Glide.with(context)
                .load(item.videoUrl)
                .override(ivCover.width, height)
                .centerCrop()
                .into(ivCover)

            // 显示播放图标
            ivPlayIcon.visibility = View.VISIBLE
        } else {
            // 使用默认图片
            ivCover.setImageResource(R.drawable.default_image_placeholder)
            // Setting GONE here also resets a recycled row that previously showed the icon.
            ivPlayIcon.visibility = View.GONE
        }
    }
    }
