package com.evvidex.aiwdzs.entry

import androidx.annotation.Keep

/**
 *  @describe VIP信息
 *  @Keep 保持代码的完整性，防止R8压缩
 */
@Keep
data class VipInfoData(
    val userName: String,
    val userAvatar: Int,
    val userTime: String
)
