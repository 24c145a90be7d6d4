/*
 * Supplies every creation record as LiveData to the creation history screen.
 */
package com.evvidex.aiwdzs.viewModel

import androidx.lifecycle.LiveData
import app.database.CreationEntry
import com.dream.baselib.base.BaseViewModel
import repository.CreationRepository

/** 创作记录页 ViewModel */
class QueryCreationViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is only built on the first getAllCreation call.
     */
    val creationRepository by lazy { CreationRepository() }

    fun getAllCreation(): LiveData<List<CreationEntry>> = creationRepository.database().creationDao().getAll()
}
