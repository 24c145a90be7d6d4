/*
 * Serves the video display screen by observing a single video row by id as LiveData and saving a
 * local file path back to that row.
 */
package com.evvidex.aiwdzs.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dream.baselib.base.BaseViewModel
import app.database.VideoEntry
import kotlinx.coroutines.launch
import repository.VideoRepository

/**
 * 展示页 视频的 ViewModel
 */
class VideoShowViewModel: BaseViewModel() {

    val videoRepository by lazy { VideoRepository() }

    /** 根据 id 查询单条视频记录 */
    fun getVideoById(id: Int): LiveData<VideoEntry?> {
        // The value is nullable, so observers must handle a missing row.
        return videoRepository.database().videoDao().getByIdLiveData(id)
    }

    /** 更新视频本地 */
    fun updateVideoLocalPath(id: Int, localPath: String) {
        viewModelScope.launch {
            videoRepository.database().videoDao().updateLocalPath(id, localPath)
        }
    }
}
