/*
 * onEvent hands the answer to showTextResult on the UI thread. The popup is fetched through a
 * function only at that moment, so a popup set after the callback was built still gets dismissed.
 * The subclasses shown only fix the constructor arguments.
 */
package com.evvidex.aiwdzs.activity

import android.app.Activity
import android.content.Intent
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.lxj.xpopup.core.BasePopupView
import logging.AppLogger

/**
 * Shared chat-completions callback of the writing tools: the first answer closes [popup] and opens
 * TextResultActivity under [textType]; a failure runs [failure] on the UI thread.
 */
open class TextResultCallback(
    private val activity: Activity,
    private val textType: String,
    private val popup: () -> BasePopupView?,
    private val failure: Runnable
) : IPAIService.IPAIChatCompletionsCallback {

    override fun onEvent(model: PAIChatCompletionsModel, others: PAIOthers?) {
        // Only the first choice is read. An empty choices list throws here, before the switch to
        // the UI thread.
        val content: String = model.choices[0].message.content
        activity.runOnUiThread { showTextResult(activity, popup(), textType, content) }
    }

    override fun onFailure(error: PAIError) {
        AppLogger.logError("AI接口调用失败   " + error.msg)
        activity.runOnUiThread(failure)
    }
}

/** Closes [popup] and shows [content] on the text result screen, which saves it to the history. */
fun showTextResult(activity: Activity, popup: BasePopupView?, textType: String, content: String) {
    // Dismissing first keeps the popup from staying over the input screen, which is not finished
    // and remains behind the result screen.
    popup?.dismiss()
    activity.startActivity(
        Intent(activity, TextResultActivity::class.java)
            .putExtra("text_type", textType)
            .putExtra("text_content", content)
    )
}
