/*
 * One listener serves both item clicks and child clicks of the history adapter. Each looks up the
 * row at position and casts it to VideoEntry, so the adapter must hold only those.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.view.View
import app.database.VideoEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.entry.VideoBean
import com.evvidex.aiwdzs.viewModel.VideoHistoryViewModel

/**
 * Taps in the video history: a finished video (status 2) opens the replay screen; iv_more_btn
 * deletes the row; iv_back_button opens the create screen with the row's settings.
 */
class VideoItemListener(private val activity: VideoHistoryActivity) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as VideoEntry
        // Status 3 gets the failure toast and every other status except 2 gets the in-progress
        // toast; only 2 navigates.
        if (item.status != 2) {
            activity.showToast(if (item.status == 3) "视频生成失败" else "视频生成中，请稍后")
            return
        }
        // The replay screen gets the row id and a VideoBean built from the row's content, type,
        // size, duration and url.
        activity.startActivity(Intent(activity, VideoShowReActivity::class.java)
            .putExtra("video_id", item.id)
            .putExtra("video_data", VideoBean(item.videoContent, item.videoType, item.videoSize, item.videoDuration, item.videoUrl)))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as VideoEntry
        when (view.id) {
            // item was read before removeAt, so the deleted entry is still the tapped one after
            // positions shift.
            R.id.iv_more_btn -> {
                adapter.removeAt(position)
                activity.viewModel.deleteVideo(item)
            }
            // Only the row id is passed; the create screen must load the settings itself.
            R.id.iv_back_button -> activity.startActivity(Intent(activity, CreateVideoActivity::class.java).putExtra("video_id", item.id))
        }
    }
}
