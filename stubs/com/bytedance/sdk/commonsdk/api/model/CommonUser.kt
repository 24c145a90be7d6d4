// Stand-in for the closed common SDK: the user fields that its user models share.
package com.bytedance.sdk.commonsdk.api.model

open class CommonUser {
    @JvmField var userId: String? = null
    @JvmField var ouid: String? = null
    @JvmField var loginType: String? = null
}
