/*
 * Deletes a video history entry through the video DAO, printing any exception instead of passing
 * it to the caller.
 */
package com.evvidex.aiwdzs.viewModel

import app.database.VideoEntry

suspend fun VideoHistoryViewModel.deleteVideoHistory(entry: VideoEntry) {
    try {
        videoRepository.database().videoDao().delete(entry)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
