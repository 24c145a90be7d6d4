package com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock

import android.view.View
import com.alralin.sdk.ai_common.api.interfaces.UnlockCallback
import com.alralin.sdk.ai_common.api.model.AIUnlockModel

/**
 * The confirm and cancel buttons of an unlock prompt: each answers the host's unlock callback
 * once, confirm with the unlock model, cancel with none.
 */
class ActionHandler(private val callback: UnlockCallback?, private val model: AIUnlockModel) {
    private var answered = false

    private fun answer(unlocked: Boolean) {
        if (answered) return
        answered = true
        callback?.onConfirm(unlocked, if (unlocked) model else null)
    }

    companion object {
        /** Readies the unlock prompt before it is shown; with no ad network linked it has nothing to fetch. */
        @JvmStatic
        fun load() {}

        @JvmStatic
        fun onCancelClick(handler: ActionHandler, view: View?) = handler.answer(false)

        @JvmStatic
        fun onConfirmClick(handler: ActionHandler, view: View?) = handler.answer(true)
    }
}
