/*
 * Looks up one painting by id for the show screen, as LiveData the view observes.
 */
package com.evvidex.aiwdzs.viewModel

import androidx.lifecycle.LiveData
import app.database.PaintingEntry
import com.dream.baselib.base.BaseViewModel
import repository.PaintingRepository

/** 绘画展示页 ViewModel */
class PaintingShowViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is only built on the first getPaintingById call.
     */
    private val paintingRepository by lazy { PaintingRepository() }

    fun getPaintingById(id: Int): LiveData<PaintingEntry> = paintingRepository.database().paintingDao().getById(id)
}
