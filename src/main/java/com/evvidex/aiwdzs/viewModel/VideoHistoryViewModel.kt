/*
 * Backs the video history list. It exposes every video row as LiveData and runs deletes and status
 * updates on viewModelScope, so pending writes are cancelled when the view model is cleared.
 */
package com.evvidex.aiwdzs.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dream.baselib.base.BaseViewModel
import app.database.VideoEntry
import kotlinx.coroutines.launch
import repository.VideoRepository

/**
 * 视频生成记录表 ViewModel
 */
class VideoHistoryViewModel: BaseViewModel() {

    val videoRepository by lazy { VideoRepository() }

    fun getAllVideos(): LiveData<List<VideoEntry>> = videoRepository.database().videoDao().getAll()

    /** 删除数据 */
    fun deleteVideo(entry: VideoEntry) {
        viewModelScope.launch {
            videoRepository.database().videoDao().delete(entry)
        }
    }

    /** 修改 数据库 */
    fun updateVideoStatus(id: Int, status: Int, progress: Int = 0) {
        viewModelScope.launch {
            // The timestamp is taken when the coroutine runs, and progress defaults to 0 when
            // omitted.
            videoRepository.database().videoDao().updateStatus(id, status, progress, System.currentTimeMillis())
        }
    }

}
