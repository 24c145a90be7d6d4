/*
 * Receives chat-completion results for LetterRedBookActivity and shows them there. On an event it
 * stores the first choice's message text in activity.prompt and, if the text is not empty, posts a
 * UI update. That update writes the text to tvResult for tab 0 or tvResultCj for tab 1 and hides
 * the other view. On failure it logs the error message, shows a toast and dismisses the loading
 * popup.
 */
package com.evvidex.aiwdzs.activity

import android.view.View
import app.diagnostics.DiagnosticUtils
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel
import com.bytedance.sdk.pai.model.PAIChoice
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import log.Logger

class ChatCompletionsCallback(val activity: LetterRedBookActivity) : IPAIService.IPAIChatCompletionsCallback{

    override fun onEvent(model: PAIChatCompletionsModel, others: PAIOthers?) { // 核心回调：接收 AI 生成的内容

        // Only the first choice is read, so an empty choices list throws here.
        val choice = model.choices.get(0) as PAIChoice
        activity.prompt = choice.message.content

        if (activity.prompt.length > 0) { // 刷新 UI 显示最新内容
            activity.runOnUiThread {
                // A null tabs reference counts as tab 0, and any index other than 0 or 1 leaves
                // both views unchanged.
                val tabPosition: Int = activity.tabs?.selectedTabPosition ?: 0
                if (tabPosition == 0) {
                    activity.binding.tvResult.setText(activity.prompt)
                    activity.binding.tvResult.setVisibility(View.VISIBLE)
                    activity.binding.tvResultCj.setVisibility(View.GONE)
                } else if (tabPosition == 1) {
                    activity.binding.tvResultCj.setText(activity.prompt)
                    activity.binding.tvResultCj.setVisibility(View.VISIBLE)
                    activity.binding.tvResult.setVisibility(View.GONE)
                }
            }
        }
    }

    override fun onFailure(error: PAIError) {
        Logger.logError("AI接口调用失败 " + error.msg)
        DiagnosticUtils.showToastMessage("生成失败，请重试")
        activity.loadTipPop?.dismiss()

    }

}
