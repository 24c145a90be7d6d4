/*
 * Backs the painting history screen: it exposes every painting as LiveData from the repository's
 * DAO and deletes entries in viewModelScope.
 */
package com.evvidex.aiwdzs.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.database.PaintingEntry
import com.dream.baselib.base.BaseViewModel
import kotlinx.coroutines.launch
import repository.PaintingRepository

/** 绘画记录页 ViewModel */
class PaintingHistoryViewModel : BaseViewModel() {
    val paintingRepository by lazy { PaintingRepository() }

    fun getAllCreation(): LiveData<List<PaintingEntry>> = paintingRepository.database().paintingDao().getAll()

    fun deletePainting(entry: PaintingEntry, onDeleted: () -> Unit) {
        viewModelScope.launch {
            // onDeleted runs only after DeletePaintingCoroutine's call returns; if that call
            // throws, or the ViewModel is cleared first, onDeleted is never called.
            DeletePaintingCoroutine(this@PaintingHistoryViewModel, entry)()
            onDeleted()
        }
    }
}
