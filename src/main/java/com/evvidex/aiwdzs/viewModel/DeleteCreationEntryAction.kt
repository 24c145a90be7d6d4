/*
 * Deletes a creation entry through the DAO of the repository's database, cast to AppDatabase; any
 * failure, including a failed cast, is only printed.
 */
package com.evvidex.aiwdzs.viewModel

import com.evvidex.aiwdzs.dao.AppDatabase
import app.database.CreationEntry

suspend fun QueryCreationViewModel.deleteCreationEntry(entry: CreationEntry) {
    try {
        (creationRepository.database.value as AppDatabase).creationDao().delete(entry)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
