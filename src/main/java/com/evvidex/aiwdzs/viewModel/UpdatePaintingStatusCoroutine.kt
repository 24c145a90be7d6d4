/*
 * Writes a new status and painting URL for one painting row, stamping the current time, when
 * invoked as a suspend call.
 */
package com.evvidex.aiwdzs.viewModel

class UpdatePaintingStatusCoroutine(
    private val model: PaintingResultViewModel,
    private val id: Int,
    private val status: Int,
    private val paintUrl: String
) {
    suspend operator fun invoke() {
        try {

            model.paintingRepository.database().paintingDao().updateStatus(
                id,
                status,
                paintUrl,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            // Errors are printed and swallowed.
            e.printStackTrace()
        }
    }
}
