// Stand-in for the closed PAI SDK: the answer of an unlock flow (unlocked or not, and how).
package com.bytedance.sdk.pai.interfaces

import com.bytedance.sdk.pai.model.PAIUnlockModel

fun interface UnlockCallback {
    fun onConfirm(isSuccess: Boolean?, model: PAIUnlockModel?)
}
