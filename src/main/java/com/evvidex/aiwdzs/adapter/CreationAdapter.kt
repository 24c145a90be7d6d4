/*
 * BaseQuickAdapter that lists saved CreationEntry records, showing type, content, total word
 * count, a day-level date and an icon chosen by type. The remove and share views are registered as
 * child-click views, so taps on them go to whatever child-click listener the owner sets on the
 * adapter.
 */
package com.evvidex.aiwdzs.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvidex.aiwdzs.R
import app.database.CreationEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreationAdapter : BaseQuickAdapter<CreationEntry, BaseViewHolder>(R.layout.item_creation_layout) {

    init {
        addChildClickViewIds(R.id.layoutRemove)
        addChildClickViewIds(R.id.layoutShare)
    }

    override fun convert(holder: BaseViewHolder, item: CreationEntry) {

        holder.setText(R.id.tv_type, item.type)
            .setText(R.id.contentView, item.content)
            .setText(R.id.tv_word_count, "总字数：${item.allNumber}")
        // item.time is passed to Date(long), so it is read as epoch milliseconds and formatted to
        // year-month-day in the default locale. A new formatter is built on each bind.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = dateFormat.format(Date(item.time))
        holder.setText(R.id.tv_time, date)
        val ivIcon = holder.getView<ImageView>(R.id.image_icon)
        // Matching uses the exact type string. A type not listed here sets no icon during this
        // bind.
        when(item.type) {
            "单词造句神器" -> ivIcon.setImageResource(R.mipmap.icon_creation_word)
            "自媒体运营策划" -> ivIcon.setImageResource(R.mipmap.icon_creation_meida)
            "节日祝福" -> ivIcon.setImageResource(R.mipmap.icon_creation_festival)
            "日报周报" -> ivIcon.setImageResource(R.mipmap.icon_creation_report)
            "Vlog脚本创作" -> ivIcon.setImageResource(R.mipmap.icon_creation_vlog)
            "微信朋友圈内容" -> ivIcon.setImageResource(R.mipmap.icon_creation_friend)
            "微博内容" -> ivIcon.setImageResource(R.mipmap.icon_creation_weibo)
            "小红书内容" -> ivIcon.setImageResource(R.mipmap.icon_creation_xhs)
            "视频策划" -> ivIcon.setImageResource(R.mipmap.icon_creation_video_plan)
            "文章改写" -> ivIcon.setImageResource(R.mipmap.icon_creation_article)
        }

    }
}
