/*
 * Handles chat-completion callbacks for the we-media screen. The first choice's text replaces the
 * activity's stored result, and a UI update task is run on the UI thread. Failures are logged and
 * an error runnable is run there instead.
 */
package com.evvidex.aiwdzs.activity

import androidx.core.content.SharedHelpers
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.evvidex.aiwdzs.databinding.ActivityWeMediaBinding
import logging.AppLogger

class WeMediaChatCallback(
    val weMediaActivity: WeMediaActivity,
   val binding: ActivityWeMediaBinding
) : IPAIService.IPAIChatCompletionsCallback {

    override fun onEvent(model: PAIChatCompletionsModel, others: PAIOthers?) {
    // Only the first choice is read; an empty choices list would throw before anything is stored.
    val content: String = model.choices[0].message.content
    weMediaActivity.resultContent = content
        if (content!=null){
            weMediaActivity.runOnUiThread(UiUpdateTask(7,weMediaActivity,binding))

        }
        SharedHelpers.log("输出的结果   ", weMediaActivity.resultContent)
    }

    override fun onFailure(error: PAIError) {
        AppLogger.logError("ai接口调用失败   "+error.msg)
        weMediaActivity.runOnUiThread(WeMediaErrorRunnable(weMediaActivity, 1))
    }
}
