/*
 * Inserts a video entry and passes the id returned by the DAO to onInserted; if the insert throws,
 * the callback never runs.
 */
package com.evvidex.aiwdzs.viewModel

import app.database.VideoEntry

suspend fun VideoResultViewModel.insertVideoResult(
    entry: VideoEntry,
    onInserted: (videoId: Long) -> Unit
) {
    try {
        val id = videoRepository.database().videoDao().insert(entry)
        onInserted(id)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
