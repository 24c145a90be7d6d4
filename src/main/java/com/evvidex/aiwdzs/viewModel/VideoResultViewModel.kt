/*
 * Records a video generation job in the database as it moves through stages: insert a row, attach
 * the remote task id, then update the status, progress, success URL and local file path. Each
 * write is launched on its own on viewModelScope, and nothing in this class orders one launch
 * against another.
 */
package com.evvidex.aiwdzs.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dream.baselib.base.BaseViewModel
import app.database.VideoEntry
import kotlinx.coroutines.launch
import repository.VideoRepository

/**
 * 视频结果页 ViewModel
 */
class VideoResultViewModel: BaseViewModel() {
    val videoRepository by lazy { VideoRepository() }

    /** 视频生成进度 */
    private val _videoProgress = MutableLiveData<Pair<Int, Int>>()
    val videoProgress: LiveData<Pair<Int, Int>> = _videoProgress

    /** 插入一条视频记录 */
    fun insertVideo(entry: VideoEntry, onInserted: (Long) -> Unit = {}) {
        viewModelScope.launch {
            val id = videoRepository.database().videoDao().insert(entry)
            // The callback runs only after the insert returns, gets the new row id, and runs on
            // the scope's main dispatcher.
            onInserted(id)
        }
    }

    /** 更新视频生成任务ID */
    fun updateVideoTaskId(id: Int, taskId: String, status: Int) {
        viewModelScope.launch {
            videoRepository.database().videoDao().updateTaskId(id, taskId, status)
        }
    }

    /** 更新本地文件路径 */
    fun updateVideoLocalPath(videoId: Int, localPath: String) {
        viewModelScope.launch {
            videoRepository.database().videoDao().updateLocalPath(videoId, localPath)
        }
    }

    /** 修改 视频状态 */
    fun updateVideoStatus(videoId: Int, status: Int, progress: Int = 0) {
        viewModelScope.launch {
            videoRepository.database().videoDao().updateStatus(videoId, status, progress, System.currentTimeMillis())
        }
    }

    /**
     * Stores the remote video URL and the current time together with the fixed success status.
     */
    fun updateVideoSuccess(videoId: Int, videoUrl: String) {
        viewModelScope.launch {
            // Status 2 is "done" (VideoShowAdapter); 3 is "failed".
            videoRepository.database().videoDao().updateSuccess(videoId, 2, videoUrl, System.currentTimeMillis())
        }
    }
}
