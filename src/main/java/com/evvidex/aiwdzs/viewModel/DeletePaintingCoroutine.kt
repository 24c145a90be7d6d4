/*
 * Removes one painting row through the history view model's repository DAO when it is invoked from
 * a coroutine.
 */
package com.evvidex.aiwdzs.viewModel

import app.database.PaintingEntry

/**
 * Coroutine body that deletes a PaintingEntry.
 */
class DeletePaintingCoroutine(
    private val model: PaintingHistoryViewModel,
    private val entry: PaintingEntry
) {
    suspend operator fun invoke() {
        try {
            model.paintingRepository.database().paintingDao().delete(entry)
        } catch (e: Exception) {
            // Failures are only printed, so callers get no signal.
            e.printStackTrace()
        }
    }
}
