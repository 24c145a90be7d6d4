/*
 * Backs the painting result screen: it stores a new painting and later writes that painting's
 * status and image URL, each in its own coroutine in viewModelScope.
 */
package com.evvidex.aiwdzs.viewModel

import androidx.lifecycle.viewModelScope
import app.database.PaintingEntry
import com.dream.baselib.base.BaseViewModel
import kotlinx.coroutines.launch
import repository.PaintingRepository

/** 绘画结果页 ViewModel */
class PaintingResultViewModel : BaseViewModel() {
    val paintingRepository by lazy { PaintingRepository() }

    fun insertPainting(entry: PaintingEntry, onInserted: (Long) -> Unit) {
        // onInserted goes to the coroutine, which decides when it is called and with which Long.
        viewModelScope.launch { InsertPaintingCoroutine(this@PaintingResultViewModel, entry, onInserted)() }
    }

    fun updatePaintingStatus(id: Int, status: Int, paintUrl: String) {
        // Fire and forget: the caller gets no signal, and the write stops if the ViewModel is
        // cleared first.
        viewModelScope.launch { UpdatePaintingStatusCoroutine(this@PaintingResultViewModel, id, status, paintUrl)() }
    }
}
