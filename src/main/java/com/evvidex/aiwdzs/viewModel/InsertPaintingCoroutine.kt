package com.evvidex.aiwdzs.viewModel

import app.database.PaintingEntry

/**
 * Coroutine body that inserts a PaintingEntry and passes the new row id to the callback.
 */
class InsertPaintingCoroutine(
    private val model: PaintingResultViewModel,
    private val entry: PaintingEntry,
    private val onInserted: (Long) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val id = model.paintingRepository.database().paintingDao().insert(entry)
            // Called only after a successful insert; an exception thrown by the callback itself is
            // also caught below.
            onInserted(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
