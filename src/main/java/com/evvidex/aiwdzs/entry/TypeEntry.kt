package com.evvidex.aiwdzs.entry

import androidx.annotation.Keep

/**
 *  @Keep 保持代码的完整性，防止R8压缩
 */
@Keep
data class TypeEntry (
    val name: String,
    val iconRes: Int,
    var isSelected: Boolean = false
)
