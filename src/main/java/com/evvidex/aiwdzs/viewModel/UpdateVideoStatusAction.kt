/*
 * Writes the status and progress of a video row together with a current-millisecond timestamp,
 * printing any failure rather than rethrowing it.
 */
package com.evvidex.aiwdzs.viewModel

suspend fun VideoHistoryViewModel.updateVideoStatus(id: Int, status: Int, progress: Int) {
    try {
        videoRepository.database().videoDao()
            .updateStatus(id, status, progress, System.currentTimeMillis())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
