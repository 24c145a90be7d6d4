package com.evvidex.aiwdzs.viewModel

import androidx.lifecycle.viewModelScope
import com.dream.baselib.base.BaseViewModel
import app.database.CreationEntry
import kotlinx.coroutines.launch
import repository.CreationRepository

class TextResultViewModel: BaseViewModel() {

    // 创作数据仓库
    val creationRepository by lazy {
        CreationRepository()
    }

    /** Set once this screen's creation is inserted, so a rotated screen does not insert it again. */
    var stored = false

    /**
     * 数据库 添加图文创作 记录
     */
    fun insertCreation(creationEntry: CreationEntry) {
        stored = true
        // The insert runs in viewModelScope, so it stops if the ViewModel is cleared first, and no
        // row id comes back.
        viewModelScope.launch {
            creationRepository.database().creationDao().insert(creationEntry)
        }
    }
}
