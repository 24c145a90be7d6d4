/*
 * Handles clicks on the copywriting screen, and the type given at construction picks the
 * behaviour. Types 0–4 pass the tapped view and a style label to activity.selectType, and only
 * type 4 shows the custom-style input. Any other type, such as the 5 used by the secondary
 * constructor, builds and sends a chat request. Sending checks the theme and the optional word
 * count, rebuilds activity.messages, shows the loading popup and hands a ChatCompletionsCallback
 * to the SDK service, which later fills in the result.
 */
package com.evvidex.aiwdzs.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.diagnostics.DiagnosticUtils
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq
import com.bytedance.sdk.pai.model.PAIChatConfig
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.evvidex.aiwdzs.databinding.ActivityLetterRedBookBinding
import log.Logger

/**
 * Implements Function1 so an instance can be used wherever an (Any?) -> Unit click handler is
 * expected.
 */
class LetterRedBookClickListener(
    val activity: LetterRedBookActivity,
    val binding: ActivityLetterRedBookBinding,
    val type: Int
) : Function1<Any?, Unit> {

    // Generate button handler
    constructor(binding: ActivityLetterRedBookBinding, activity: LetterRedBookActivity) : this(activity, binding, 5)

    /**
     * For types 0–4, view must be an AppCompatTextView or the cast throws ClassCastException; the
     * generate branch ignores view.
     */
    override fun invoke(view: Any?) {
        when (type) {
            0 -> { // 活泼
                activity.selectType(view as AppCompatTextView, "活泼")
                binding.etZdy.visibility = View.GONE
                activity.isCustomStyle = false
            }
            1 -> { // 热情
                activity.selectType(view as AppCompatTextView, "热情")
                binding.etZdy.visibility = View.GONE
                activity.isCustomStyle = false
            }
            2 -> { // 情感
                activity.selectType(view as AppCompatTextView, "情感")
                binding.etZdy.visibility = View.GONE
                activity.isCustomStyle = false
            }
            3 -> { // 幽默
                activity.selectType(view as AppCompatTextView, "幽默")
                binding.etZdy.visibility = View.GONE
                activity.isCustomStyle = false
            }
            4 -> { // 自定义
                activity.selectType(view as AppCompatTextView, "自定义")
                binding.etZdy.visibility = View.VISIBLE
                // This flag is read by the generate branch, together with selectedType, to decide
                // whether the custom text replaces the label.
                activity.isCustomStyle = true
            }
            else -> {

                // 1. 获取主题
                val themeStr = binding.etZt.text.trim()
                // Text is trimmed first, so whitespace-only input such as "   " is rejected before
                // any message is built.
                if (themeStr.isEmpty()) {
                    DiagnosticUtils.showToastMessage("请输入主题")
                    return
                }


                // 2. 构造消息列表
                activity.messages.clear()
                // Clearing first means each request carries only this system prompt and this run's
                // user turns, not those of earlier runs.
                activity.messages.add(PAIMessage.Builder().role(PAIRole.System).content("你是一个专业的小红书文案创作专家").build())


                // 3. 确定风格
                var styleToUse = activity.selectedType
                // Both the flag and the label must show custom. A blank custom field falls back to
                // the literal label, so input " " gives styleToUse "自定义风格".
                if (activity.isCustomStyle && activity.selectedType == "自定义") {
                    val customStyle = binding.etZdy.text.toString().trim()
                    styleToUse = if (customStyle.isNotEmpty()) customStyle else "自定义风格"

                }

                // One user message combines the activity's selected language, the chosen style and
                // the trimmed theme.
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content("请帮我创作一篇${activity.selectedLanguage}${styleToUse}风格的小红书文案，主题是${themeStr}")
                        .build()
                )

                // 4. 处理字数限制
                val wordCountStr = binding.etJg.text.trim()
                // The word count is optional; an empty field adds no length message.
                if (wordCountStr.isNotEmpty()) {
                    try {
                        // toInt throws NumberFormatException for input such as "12a" or for values
                        // beyond Int range, and the catch below handles it.
                        val wordCount = wordCountStr.toString().toInt()
                        // The range is 1 to 500 inclusive: "500" passes, while "0" or "501" shows
                        // a toast and stops before the popup is shown.
                        if (wordCount !in 1..500) {
                            DiagnosticUtils.showToastMessage("请输入500字以内的字数要求")
                            return
                        }
                        activity.messages.add(
                            PAIMessage.Builder()
                                .role(PAIRole.User)
                                .content("请将文案控制在${wordCount}字左右,回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")
                                .build()
                        )
                    } catch (e: NumberFormatException) {
                        DiagnosticUtils.showToastMessage("请输入有效的字数")
                        return
                    }
                }

                // The popup is shown only after all validation, so the earlier returns never leave
                // it on screen.
                activity.loadTipPop?.show()

                // 5. 初始化配置

                val config = PAIChatConfig.Builder()
                    .stream(false)
                    .build()
                val unlockModel = PAIUnlockModel.Builder("free").mediaConsumeId("").build()
                val req = PAIChatCompletionsReq.Builder().messages(activity.messages).config(config) .build()
                // Checking for null here avoids a NullPointerException at chatCompletions; the
                // service is fetched again below rather than stored.
                if (PAISdk.service() == null) {
                    Logger.logError("AI Service is NULL! Check SDK initialization.")
                    DiagnosticUtils.showToastMessage("AI服务未就绪，请稍后重试")
                    activity.loadTipPop?.dismiss()
                    return
                }
                try {
                    // Results come back through ChatCompletionsCallback, which writes
                    // activity.prompt and the result views. Exceptions thrown by this call itself
                    // are caught below and dismiss the popup.
                    PAISdk.service().chatCompletions(unlockModel,  req, ChatCompletionsCallback(activity))
                } catch (e: Exception) {
                    Logger.logError("接口报错 " + e.message)
                    DiagnosticUtils.showToastMessage("生成失败，请重试")
                    activity.loadTipPop?.dismiss()
                }
            }
        }
    }
}
