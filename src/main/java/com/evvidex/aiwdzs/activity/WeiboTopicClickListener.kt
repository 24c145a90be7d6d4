/*
 * Handles clicks on the Weibo content screen, with behavior fixed at construction by kind. Kinds 0
 * to 4 set the activity's tone, show the custom-type field only for kind 4 and leave the clicked
 * tab as the selected one. Any other kind validates the form, writes a system and a user message
 * into the activity's message list, and starts a non-streaming chat completion answered through
 * WeiboChatCallback. The generate path reads the tone left by the last tab click.
 */
package com.evvidex.aiwdzs.activity

import android.view.View
import android.widget.TextView
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq
import com.bytedance.sdk.pai.model.PAIChatConfig
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.evvidex.aiwdzs.databinding.ActivityLetterRedBookBinding
import app.diagnostics.DiagnosticUtils
import logging.AppLogger

class WeiboTopicClickListener(
    val activity: WeiboContentActivity,
    val binding: ActivityLetterRedBookBinding,val kind : Int=5) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when(kind){
            0->{
                activity.toneStyle = "活泼"
                binding.etZdy.visibility = View.GONE
                // Clearing all tabs before selecting the clicked one keeps a single tab marked;
                // the cast requires the clicked view to be a TextView.
                activity.resetTypeTabs()
                activity.setTypeTabSelected(it as TextView, true)
            }
            1->{
                activity.toneStyle = "热情"
                binding.etZdy.visibility = View.GONE
                activity.resetTypeTabs()
                activity.setTypeTabSelected(it as TextView, true)
            }
            2->{
                activity.toneStyle = "情感"
                binding.etZdy.visibility = View.GONE
                activity.resetTypeTabs()
                activity.setTypeTabSelected(it as TextView, true)
            }
            3->{
                activity.toneStyle = "幽默"
                binding.etZdy.visibility = View.GONE
                activity.resetTypeTabs()
                activity.setTypeTabSelected(it as TextView, true)
            }
            4->{
                activity.toneStyle = "自定义"
                // Only this tone reveals the custom-type input; the other four hide it.
                binding.etZdy.visibility = View.VISIBLE
                activity.resetTypeTabs()
                activity.setTypeTabSelected(it as TextView, true)
            }
            else -> {
                // Both fields are trimmed, so whitespace-only input counts as empty.
                val title = binding.etZt.text.trim()
                val description = binding.etJg.text.trim()

                // 主题内容校验
                if (title.isEmpty()) {
                    DiagnosticUtils.showToast("请输入主题内容")
                    return
                }

                // 处理生成类型
                val type = if (activity.toneStyle == "自定义") {
                    val customType = binding.etZdy.text.trim()
                    if (customType.isEmpty()) {
                        DiagnosticUtils.showToast("请输入自定义类型")
                        return
                    }
                    customType.toString()
                } else {
                    activity.toneStyle
                }
                // 构建提示词
                val promptBuilder = StringBuilder()
                promptBuilder.append("请帮我创作一条微博内容\n")
                promptBuilder.append("主题是：$title\n")
                promptBuilder.append("生成类型：$type\n")
                promptBuilder.append("语言类型：${activity.language}\n")
                promptBuilder.append("请生成一条高质量的微博内容，包含话题标签，并符合微博平台的内容风格," +
                        "回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")
                // 处理字数要求
                if (description.isNotEmpty()) {
                    try {
                        // For example, "120" appends a request for about 120 characters, "0" or
                        // "600" is rejected by the range check, and "12a" fails to parse; each
                        // rejection shows a toast and sends nothing.
                        val descNum = description.toString().toInt()
                        if (descNum <= 0||descNum>500) {
                            DiagnosticUtils.showToast("请输入500字以内的字数要求")
                            return
                        }
                        promptBuilder.append("，总字数控制在${descNum}字左右")
                    }catch (e: NumberFormatException) {
                        DiagnosticUtils.showToast("请输入有效的字数")
                        return
                    }
                }
                // Clearing first means each request carries only this system and user pair, with
                // no earlier conversation.
                activity.messages.clear()
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.System)
                        .content("你是一个专业的微博文案创作专家，擅长创作吸引人、有创意的微博内容")
                        .build()
                )
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content(promptBuilder.toString())
                        .build()
                )
                // The loading popup is shown before the service check; the null-service branch
                // below dismisses it itself.
                activity.loadTipPop?.show()
                val config = PAIChatConfig.Builder()
                    .stream(false)
                    .build()

                val unlockModel: PAIUnlockModel = PAIUnlockModel.Builder(
                    "free"
                ).mediaConsumeId("").build()
                val completionsReq = PAIChatCompletionsReq.Builder()
                    .messages(activity.messages)
                    .config(config)
                    .build()
                // When the SDK service is null, no request is sent and the user is told to retry.
                if (PAISdk.service() == null) {
                    AppLogger.logError("AI Service is NULL! Check SDK initialization.")
                    DiagnosticUtils.showToast("AI服务未就绪，请稍后重试")
                    activity.loadTipPop?.dismiss()
                } else {
                    try {
                        PAISdk.service()
                            .chatCompletions(
                                unlockModel,
                                completionsReq,
                                WeiboChatCallback(activity, binding)
                            )
                    } catch (e: Exception) {
                        AppLogger.logError("接口报错  " + e.message)
                        // Exceptions thrown while starting the call are caught here, and a reset
                        // task is then run on the UI thread.
                        activity.runOnUiThread(WeiboResetTask(activity, 0))
                    }
                }
            }
        }
    }
}
