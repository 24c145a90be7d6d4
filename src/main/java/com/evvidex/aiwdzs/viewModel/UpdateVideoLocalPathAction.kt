/*
 * Sets the local path of the video row with this id and stamps it with the current epoch
 * milliseconds; errors are only printed.
 */
package com.evvidex.aiwdzs.viewModel

suspend fun VideoResultViewModel.updateVideoLocalPath(id: Int, localPath: String) {
    try {
        videoRepository.database().videoDao()
            .updateLocalPath(id, localPath, System.currentTimeMillis())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
