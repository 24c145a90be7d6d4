/*
 * Contract for an unlock component that takes an optional callback, receives unlock errors and
 * reports unlocked state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock

import com.alralin.sdk.ai_common.api.interfaces.UnlockCallback
import com.alralin.sdk.ai_common.api.model.AIError

interface AiUnlockListener {

    /**
     * The parameter is nullable, so implementations must cope with having no callback set.
     */
    fun setUnlockCallback(unlockCallback: UnlockCallback?)

    fun onUnlockError(err: AIError)

    fun isUnlocked(): Boolean

}
