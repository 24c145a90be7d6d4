/*
 * Inserts a creation entry without a try/catch, so a failed cast or insert reaches the caller.
 */
package com.evvidex.aiwdzs.viewModel

import com.evvidex.aiwdzs.dao.AppDatabase
import app.database.CreationEntry

suspend fun TextResultViewModel.insertCreationEntry(creationEntry: CreationEntry) {
    (creationRepository.database.value as AppDatabase).creationDao().insert(creationEntry)
}
