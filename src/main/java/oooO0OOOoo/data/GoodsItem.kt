/*
 * Holds one purchasable item as an immutable value: several prices, display and selection
 * switches, copy text, and platform-specific good ids. Nullable fields may be absent, while every
 * non-null one must be given at construction.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its members keep their
 * declared names.
 */
@Keep
data class GoodsItem(
    val angleCopy: String,
    val appleGoodId: String?,
    val bottomCopy: String?,
    val copyStyle: String,
    val dayNum: Int?,
    val discountPrice: Double?,
    val displaySwitch: Boolean,
    val freeNum: Int?,
    val groupId: String,
    val id: Long,
    val limitTime: Int?,
    val limitTimeSwitch: Boolean?,
    val memberType: String,
    val name: String,
    val originalPrice: Double,
    val payPageCopy: String?,
    val realPrice: Double,
    val reducedPrice: Any?,
    val reducedSwitch: Boolean?,
    val renewalCopy: String?,
    val renewalScene: String?,
    val renewalType: String?,
    val selectedSwitch: Boolean,
    val signScene: String?,
    val sort: Int,
    val subject: String?,
    val testId: String,
    val androidGoodId: String?
)
