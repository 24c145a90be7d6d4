/*
 * Holds one user account record, where fields without defaults must be supplied and the optional
 * ones fall back to null.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep
import com.dream.baselib.utils.AppConfigUtils
import com.dream.common.utils.NickNameUtils

/**
 * Kept through code shrinking so its property names stay intact; an omitted nickName gets a fresh
 * NickNameUtils.create(AppConfigUtils.statClass()) value on each construction.
 */
@Keep
data class UserInfo(
    val avatarUrl: String? = null,
    val createTime: String,
    val email: String? = null,
    val enabled: Boolean,
    val expireTime: String? = null,
    val gender: String? = null,
    val id: Long,
    val mExpireStatus: Boolean? = null,
    val mStatus: Boolean,
    val mType: String? = null,
    val nickName: String = NickNameUtils.create(AppConfigUtils.statClass()),
    val packetId: Int,
    val username: String,
)
