/*
 * Receives chat-completion results for the vlog screen. The first choice's text is stored on the
 * activity and, when it is non-empty, a UI update task is run on the UI thread. Failures are
 * logged and a failure runnable is run there instead.
 */
package com.evvidex.aiwdzs.activity

import androidx.core.content.SharedHelpers
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.evvidex.aiwdzs.databinding.ActivityVlogBinding
import logging.AppLogger

class VlogChatCallback(
    val vlogActivity: VlogActivity,
    val binding : ActivityVlogBinding
) : IPAIService.IPAIChatCompletionsCallback {

    override fun onEvent(model: PAIChatCompletionsModel, others: PAIOthers?) {
        // Only the first choice is read, so an empty choices list would throw here. The result is
        // stored before the emptiness check, so an empty reply still overwrites the previous one.
        val content: String = model.choices[0].message.content
        vlogActivity.resultContent = content
        if (content.isNotEmpty()){
            vlogActivity.runOnUiThread(UiUpdateTask(6,vlogActivity,binding))

        }
        SharedHelpers.log("输出的结果   ", vlogActivity.resultContent)
    }

    override fun onFailure(error: PAIError) {
        AppLogger.logError("AI接口调用失败   "+error.msg)
        vlogActivity.runOnUiThread(VlogFailureRunnable(vlogActivity, 1))
    }


}
