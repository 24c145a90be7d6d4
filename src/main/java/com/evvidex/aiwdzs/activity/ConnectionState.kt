/*
 * Acts on the bot's compliance reply inside runOnUiThread, since it touches views and the popup.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import app.diagnostics.DiagnosticUtils
import com.bytedance.sdk.pai.callback.PAIChatBotCallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.bot.PAIBotMessage

/**
 * The compliance verdict on a painting prompt: "不违规" opens the result screen with the prompt,
 * style and size; any other reply keeps the user here with the rejection message.
 */
class ConnectionState(private val activity: CreatePaintingActivity) : PAIChatBotCallback<PAIBotMessage>() {
    override fun onSuccess(result: PAIBotMessage) {
        activity.runOnUiThread {
            activity.loadingPop?.dismiss()
            // This is a plain substring test: any reply containing 不违规 passes, whatever else it
            // says.
            if (result.content.contains("不违规")) {
                // The result screen gets the trimmed input, the selected style's name (null when
                // none is selected) and the size. This screen then finishes, so back does not
                // return here.
                activity.startActivity(Intent(activity, PaintingResultActivity::class.java).apply {
                    putExtra("painting_content", activity.binding.etInput.text.toString().trim())
                    putExtra("painting_type", activity.selectedType?.name)
                    putExtra("painting_size", activity.selectedSize)
                })
                activity.finish()
            } else {
                // Re-enabling the create button lets the user edit the prompt and submit again.
                activity.binding.ivCreate.isEnabled = true
                DiagnosticUtils.showMessage("描述词涉及未成年相关内容，请修改后再试")
            }
        }
    }

    override fun onError(error: PAIError) {
        activity.runOnUiThread(CreatePaintingFailureRunnable(activity, 0))
    }
}
