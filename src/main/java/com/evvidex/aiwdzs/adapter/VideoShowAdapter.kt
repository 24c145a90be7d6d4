/*
 * Binds stored VideoEntry rows into list items. Each cover is sized by its aspect-ratio string,
 * and the image is chosen by the entry's status. Status 2 shows the play icon and loads videoUrl,
 * else coverUrl, else a placeholder. Statuses 0 and 1 show the placeholder, and 3 shows a failure
 * image, both without the icon. Taps on the more and back buttons are routed to the adapter's
 * child-click listener.
 */
package com.evvidex.aiwdzs.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvidex.aiwdzs.R
import app.database.VideoEntry
import util.ViewUtils

class VideoShowAdapter : BaseQuickAdapter<VideoEntry, BaseViewHolder>(R.layout.video_list_item) {
    init {
        addChildClickViewIds(R.id.iv_more_btn)
        // Both ids feed one child-click listener, which must tell the two apart by the clicked
        // view's id.
        addChildClickViewIds(R.id.iv_back_button)
    }

    override fun convert(holder: BaseViewHolder, item: VideoEntry) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val ivPlayIcon = holder.getView<ImageView>(R.id.iv_play_icon)
        val ivBackButton = holder.getView<ImageView>(R.id.iv_back_button)

        // 根据videoSize设置ImageView尺寸
        val videoSize = item.videoSize
        // Pixel heights, larger than in VideoEShowAdapter: "9:16" gives 550, "16:9" gives 300, and
        // unknown or null strings get 350.
        val height = when (videoSize) {
            "9:16" -> 550 // 竖屏
            "16:9" -> 300 // 横屏
            "1:1" -> 350 // 正方形
            "3:4" -> 450 // 其他竖屏比例
            "4:3" -> 350 // 标准比例
            else -> 350 // 默认正方形
        }

        // 设置图片高度
        val layoutParams = ivCover.layoutParams
        layoutParams.height = height
        // Reassigning the params triggers a new layout so the height change takes effect on
        // recycled rows.
        ivCover.layoutParams = layoutParams

        // 底部按钮的显示
        ViewUtils.show(ivBackButton)
        
        // 根据状态显示不同内容
        when (item.status) {
            2 -> {
                // 状态为创建完成，显示视频
                ViewUtils.show(ivPlayIcon)
                // isNullOrEmpty rejects "" as well as null, so an entry whose videoUrl is empty
                // falls through to coverUrl and then to the placeholder.
                if (!item.videoUrl.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(item.videoUrl)
                        .override(ivCover.width, height)
                        .centerCrop()
                        .into(ivCover)
                } else if (!item.coverUrl.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(item.coverUrl)
                        .override(ivCover.width, height)
                        .centerCrop()
                        .into(ivCover)
                } else {
                    ivCover.setImageResource(R.drawable.default_image_placeholder)
                }
            }
            0, 1 -> {
                // 状态为创建中或待审核，显示默认图片
                ViewUtils.hide(ivPlayIcon)
                // Rows still being created have no media to load, so the play icon is hidden and a
                // fixed drawable is used.
                ivCover.setImageResource(R.drawable.default_image_placeholder)
            }
            3 -> {
                // 状态为创建失败，显示创建失败图片
                ViewUtils.hide(ivPlayIcon)
                ivCover.setImageResource(R.drawable.creating_failed)
            }
        }
    }
    }
