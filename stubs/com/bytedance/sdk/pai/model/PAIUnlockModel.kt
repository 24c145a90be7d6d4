// Stand-in for the closed PAI SDK: how a paid call is unlocked (unlock type and consume id).
package com.bytedance.sdk.pai.model

class PAIUnlockModel private constructor(
    /** The unlock type given to the builder, for instance "free". */
    val unlockType: String,
    /** The media consume (order) id; null when the builder was not given one. */
    val mediaConsumeId: String?
) {

    override fun toString(): String =
        "PAIUnlockModel(unlockType=$unlockType, mediaConsumeId=$mediaConsumeId)"

    class Builder(unlockType: String?) {
        private val unlockType: String = unlockType.orEmpty()
        private var mediaConsumeId: String? = null

        fun mediaConsumeId(mediaConsumeId: String?): Builder {
            this.mediaConsumeId = mediaConsumeId
            return this
        }

        fun build(): PAIUnlockModel = PAIUnlockModel(unlockType, mediaConsumeId)
    }
}
