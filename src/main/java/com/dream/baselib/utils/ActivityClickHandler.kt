/*
 * Turns one function type into eleven small actions chosen by selector: opening an appending
 * buffered stream to a file, handing a live value to an observer at most once per pending flag,
 * building and sending AI chat prompts from the input fields of six screens, toggling empty and
 * list views on two history screens, and dropping a failed countdown task. captured and owner are
 * fixed at construction, and invoke supplies the per-call value, which is the tapped View, a
 * result list or a Throwable depending on the branch. The six chat branches share one path: read
 * the fields, validate them, update the activity's messages list, show a loading popup, build a
 * non-streaming request, check PAISdk.service(), then call chatCompletions with a screen-specific
 * callback. This code dismisses the popup only when the service is null, and in selector 3 also
 * when the call throws.
 */
package com.dream.baselib.utils

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.msdk.core.util.UiUtils
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq
import com.bytedance.sdk.pai.model.PAIChatConfig
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.evvidex.aiwdzs.activity.ArticleRewritingActivity
import com.evvidex.aiwdzs.activity.ArticleRewritingCallback
import com.evvidex.aiwdzs.activity.ArticleRewritingFailureRunnable
import com.evvidex.aiwdzs.activity.DailyReportCallback
import com.evvidex.aiwdzs.activity.DailyReportsActivity
import com.evvidex.aiwdzs.activity.PaintingHistoryActivity
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.activity.VideoPlanCallback
import com.evvidex.aiwdzs.activity.VideoPlanningFailureRunnable
import com.evvidex.aiwdzs.activity.VideoPlanningActivity
import com.evvidex.aiwdzs.activity.VlogActivity
import com.evvidex.aiwdzs.activity.VlogChatCallback
import com.evvidex.aiwdzs.activity.VlogFailureRunnable
import com.evvidex.aiwdzs.activity.WeMediaActivity
import com.evvidex.aiwdzs.activity.WeMediaChatCallback
import com.evvidex.aiwdzs.activity.WeMediaErrorRunnable
import com.evvidex.aiwdzs.activity.WordToolActivity
import com.evvidex.aiwdzs.activity.WordToolCallback
import com.evvidex.aiwdzs.activity.WordToolFailureRunnable
import com.evvidex.aiwdzs.databinding.AcrivirtyPaintingHistoryBinding
import com.evvidex.aiwdzs.databinding.ActivityArticleRewritingBinding
import com.evvidex.aiwdzs.databinding.ActivityDailyReportsBinding
import com.evvidex.aiwdzs.databinding.ActivityQueryCreationBinding
import com.evvidex.aiwdzs.databinding.ActivityVideoPlanningBinding
import com.evvidex.aiwdzs.databinding.ActivityVlogBinding
import com.evvidex.aiwdzs.databinding.ActivityWeMediaBinding
import com.evvidex.aiwdzs.databinding.ActivityWordToolBinding
import com.evvidex.aiwdzs.service.CountdownService
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import logging.logError
import logging.logTagged
import app.diagnostics.DiagnosticUtils
import views.hide
import views.show

/**
 * Shared function object: [selector] picks which captured action runs,
 * [captured] and [owner] hold the values that action works on.
 */
class ActivityClickHandler(
    @JvmField val selector: Int,
    @JvmField val captured: Any?,
    @JvmField val owner: Any?
) : (Any?) -> Any? {

    /**
     * Each selector casts captured, owner and value to fixed types, so a selector paired with the
     * wrong objects fails with ClassCastException at the first cast. Selector 0 returns its own
     * result; every other branch yields Unit.
     */
    override fun invoke(value: Any?): Any? {
        // Each selector value has its own branch. Any value outside 0 to 10 matches nothing and
        // falls through to the final return Unit with no effect, so only selector 0 ever returns
        // something other than Unit.
        when (selector) {
            0 -> {
                // captured must be a Ref.ObjectRef whose element is a File, and owner must be an
                // AppLogger. A null or non-File element fails the cast before any stream is
                // opened.
                val ref = captured as Ref.ObjectRef<*>
                val logger = owner as AppLogger
                val element = ref.element as File
                // The second argument true opens the file in append mode, so bytes written through
                // the returned stream follow the existing content instead of replacing it. If the
                // file cannot be opened, FileNotFoundException propagates out of invoke.
                val stream = FileOutputStream(element, true)
                logger.javaClass
                // The buffered wrapper, with a buffer size of 8024 bytes, is this branch's result.
                // The caller receives the only reference and is responsible for flushing and
                // closing it.
                return BufferedOutputStream(stream, 8024)
            }

            1 -> {
                val data = captured as SingleLiveData
                // value is handed to the observer unchanged, and it may be null.
                val observer = owner as Observer<Any?>
                // Deliver only once per pending value
                if (data.pending.compareAndSet(true, false)) {
                    // compareAndSet clears the flag atomically, so when several calls race on the
                    // same pending value only one of them sees true and calls onChanged. The
                    // others return without delivering, and every later call is dropped until
                    // something sets pending back to true.
                    observer.onChanged(value)
                }
                return Unit
            }

            2 -> {
                // Selector 2 serves the article rewriting screen: captured is its binding, owner
                // is the activity and value is the clicked View.
                val binding = captured as ActivityArticleRewritingBinding
                val activity = owner as ArticleRewritingActivity
                val view = value as View

                // Only the original text is required. Title and word count are optional and only
                // add lines to the prompt. All three fields are read before any check runs.
                val originalText = UiUtils.getTrimmedText(binding.etOld, "getText(...)")
                val title = UiUtils.getTrimmedText(binding.etTitle, "getText(...)")
                val wordCount = UiUtils.getTrimmedText(binding.etJg, "getText(...)")

                if (originalText.isEmpty()) {
                    DiagnosticUtils.showTip("请输入需要改写的原文案")
                    return Unit
                }

                // 构建提示内容
                val promptBuilder = StringBuilder()
                // The fixed requirements end at item 4 with no trailing newline, so the optional
                // item 5 and the always-present item 6 each start with their own newline. With an
                // empty word count the list reads 1, 2, 3, 4, 6. A count of 300 adds item 5,
                // asking for about 300 characters.
                promptBuilder.append("请帮我改写以下文章内容\n")
                promptBuilder.append("原文案：$originalText\n\n")

                if (title.isNotEmpty()) {
                    promptBuilder.append("文章题目：$title\n")
                }

                promptBuilder.append("改写要求：\n")
                promptBuilder.append("1. 保持原文的核心意思不变\n")
                promptBuilder.append("2. 使用更流畅、专业的表达方式\n")
                promptBuilder.append("3. 优化句子结构和用词\n")
                promptBuilder.append("4. 提升整体文案质量")

                if (wordCount.isNotEmpty()) {
                    try {
                        // Text such as "abc", or a value too large for Int such as "9999999999",
                        // throws NumberFormatException and shows the invalid-number tip. Values
                        // such as "0", "-5" and "501" parse but fail the 1..500 check and show the
                        // limit tip. Both exits return before messages is touched, so the previous
                        // conversation is left as it was.
                        val number = Integer.parseInt(wordCount.toString())
                        if (number !in 1..500) {
                            DiagnosticUtils.showTip("请输入500字以内的字数要求")
                            return Unit
                        }
                        promptBuilder.append("\n5. 控制改写后的文字数量在${number}字左右")
                    } catch (e: NumberFormatException) {
                        DiagnosticUtils.showTip("请输入有效的字数")
                        return Unit
                    }
                }

                promptBuilder.append("\n6. 回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")

                // messages is cleared and refilled with exactly one system message and one user
                // message, so every accepted tap sends a fresh two-message conversation with no
                // earlier replies.
                activity.messages.clear()
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.System)
                        .content("你是一个专业的文章改写专家，擅长在保持原意的基础上优化文案表达，使内容更加流畅、专业")
                        .build()
                )
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content(promptBuilder.toString())
                        .build()
                )

                // The popup is shown before the service check. On a null service it is dismissed
                // again below; otherwise this branch does not dismiss it.
                activity.loadTipPop?.show()
                // The same config, unlock model and request builders repeat unchanged in every
                // chat branch; only the messages list differs between them.
                val config = PAIChatConfig.Builder()
                    .stream(false)
                    .build()
                val model = PAIUnlockModel.Builder("free")
                    .mediaConsumeId("")
                    .build()
                val req = PAIChatCompletionsReq.Builder()
                    .messages(activity.messages)
                    .config(config)
                    .build()

                // PAISdk.service() is fetched a second time for the actual call, so this check
                // covers only the value it returns at this moment. On null, the branch logs, shows
                // a tip, hides the popup and returns Unit.
                if (PAISdk.service() == null) {
                    logError("AI Service is NULL! Check SDK initialization.")
                    DiagnosticUtils.showTip("AI服务未就绪，请稍后重试")
                    activity.loadTipPop?.dismiss()
                    return Unit
                }

                try {
                    PAISdk.service().chatCompletions(
                        model,
                        req,
                        ArticleRewritingCallback(activity, binding)
                    )
                } catch (e: Exception) {
                    // Only exceptions thrown synchronously by chatCompletions reach this catch.
                    // The failure is logged, and ArticleRewritingFailureRunnable, built with the
                    // activity and 0, goes through runOnUiThread, which runs it at once if the
                    // caller is already on the UI thread.
                    logError("接口报错  ${e.message}")
                    activity.runOnUiThread(ArticleRewritingFailureRunnable(activity, 0))
                }
            }

            3 -> {
                // Selector 3 serves the daily and weekly report screen. Unlike the other chat
                // branches, it keeps the first entry of activity.messages and sends several user
                // messages in the order job, work content, then length request.
                val binding = captured as ActivityDailyReportsBinding
                val activity = owner as DailyReportsActivity
                val view = value as View

                val work = UiUtils.getTrimmedText(binding.etZy, "getText(...)")
                if (work.isEmpty()) {
                    DiagnosticUtils.showTip("请输入您的职业")
                    return Unit
                }
                // Each tap drops the lines of earlier taps and keeps the system message that
                // initData put first. If a later check returns early, the job line added here
                // stays until the next tap drops it.
                activity.messages.subList(1, activity.messages.size).clear()
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content("我的职业是$work")
                        .build()
                )
                val content = UiUtils.getTrimmedText(binding.etNr, "getText(...)")
                if (content.isEmpty() ) {
                    DiagnosticUtils.showTip("请输入工作内容")
                    return Unit
                }
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content("工作内容是$content")
                        .build()
                )
                // 从输入框获取字数参数
                val wordCount = UiUtils.getTrimmedText(binding.etJg, "getText(...)")
                // An empty word count does not skip the length line; it adds a default request for
                // about 500 characters. For example, job "teacher", content "grading" and count
                // 200 on the daily screen give messages of first entry, job, content, then a daily
                // report request of about 200 characters.
                if (wordCount.isNotEmpty()) {
                    try {
                        val number = Integer.parseInt(wordCount.toString())
                        // 检查输入字数是否在1-500以内
                        if (number > 0 && number <= 500) {
                            // isDailyReport picks the daily or weekly wording. Here, with a
                            // user-given count, the content-restriction text is part of the same
                            // message; the default message in the else branch has only the length
                            // request.
                            activity.messages.add(
                                PAIMessage.Builder()
                                    .role(PAIRole.User)
                                    .content("请生成一篇${if (activity.isDailyReport) "日报" else "周报"}，字数控制在${number}字左右,回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")
                                    .build()
                            )
                        } else {
                            DiagnosticUtils.showTip("请输入500字以内的字数要求")
                            return Unit
                        }
                    } catch (e: NumberFormatException) {
                        // This return and the range-check return above come after the job and
                        // content messages were added, so those two lines stay in messages until
                        // the next tap's subList clear removes them.
                        DiagnosticUtils.showTip("请输入有效的字数")
                        return Unit
                    }
                } else {
                    // 字数输入为空，使用默认要求
                    activity.messages.add(
                        PAIMessage.Builder()
                            .role(PAIRole.User)
                            .content("请生成一篇${if (activity.isDailyReport) "日报" else "周报"}，字数控制在500字左右")
                            .build()
                    )
                }
                activity.loadTipPop?.show()
                val config = PAIChatConfig.Builder()
                    .stream(false)
                    .build()
                val model = PAIUnlockModel.Builder("free")
                    .mediaConsumeId("")
                    .build()
                logError("shuju   $model")
                val req = PAIChatCompletionsReq.Builder()
                    .messages(activity.messages)
                    .config(config)
                    .build()

                // PAISdk.service() 为 null 时提示并返回
                if (PAISdk.service() == null) {
                    logError("AI Service is NULL! Check SDK initialization.")
                    DiagnosticUtils.showTip("AI服务未就绪，请稍后重试")
                    activity.loadTipPop?.dismiss()
                    return Unit
                }

                try {
                    PAISdk.service().chatCompletions(
                        model,
                        req,
                        DailyReportCallback(activity, binding)
                    )
                } catch (e: Exception) {
                    // In this branch the catch logs through SharedHelpers.log, then dismisses the
                    // popup and shows a toast directly instead of posting a failure runnable.
                    // These UI calls run on whatever thread invoke was called from.
                    androidx.core.content.SharedHelpers.log("接口报错  ", e.message)
                    activity.loadTipPop?.dismiss()
                    DiagnosticUtils.showToast("生成失败，请稍后重试")
                }
            }

            4 -> {
                // Selector 4 renders the painting history: value must be a List. An empty list
                // shows llEmpty and hides rvPaint; a non-empty one swaps the two views and hands
                // the list to the adapter.
                val binding = captured as AcrivirtyPaintingHistoryBinding
                val activity = owner as PaintingHistoryActivity
                val data = value as List<Nothing>
                if (data.isEmpty()) {
                    binding.llEmpty.show()
                    // On an empty list the adapter is not updated, so any items set earlier stay
                    // in it while rvPaint is hidden.
                    binding.rvPaint.hide()
                } else {
                    binding.llEmpty.hide()
                    binding.rvPaint.show()
                    activity.adapter.setList(data)
                }
            }

            5 -> {
                // Selector 5 does the same for the query creation screen with rvCreation. Its
                // empty case likewise leaves the adapter's earlier list in place.
                val binding = captured as ActivityQueryCreationBinding
                val activity = owner as QueryCreationActivity
                val data = value as List<Nothing>
                if (data.isEmpty()) {
                    binding.llEmpty.show()
                    binding.rvCreation.hide()
                } else {
                    binding.llEmpty.hide()
                    binding.rvCreation.show()

                    activity.adapter.setList(data)
                }
            }

            6 -> {
                // Selector 6 serves video planning. It requires a topic, treats audience and word
                // count as optional, and uses loadingPop where the other chat branches use
                // loadTipPop.
                val binding = captured as ActivityVideoPlanningBinding
                val activity = owner as VideoPlanningActivity
                val view = value as View

                val topic = UiUtils.getTrimmedText(binding.etZt, "getText(...)")
                val audience = UiUtils.getTrimmedText(binding.etSzqt, "getText(...)")
                val wordCount = UiUtils.getTrimmedText(binding.etJg, "getText(...)")

                if (topic.isEmpty()) {
                    DiagnosticUtils.showTip("请输入视频主题内容")
                    return Unit
                }

                // 构建提示内容
                val promptBuilder = StringBuilder()
                // Items 1 to 6 are fixed, and the last one has no trailing newline. A valid count
                // adds item 7. For example, topic "travel", an empty audience and count 200 give
                // the topic line, the six items, and item 7 asking for about 200 characters.
                promptBuilder.append("请帮我制定一个详细的视频策划方案\n")
                promptBuilder.append("视频主题：$topic\n")

                if (audience.isNotEmpty()) {
                    promptBuilder.append("受众群体：$audience\n")
                }

                promptBuilder.append("请生成一个完整的视频策划方案，包含以下内容：\n")
                promptBuilder.append("1. 项目概述\n")
                promptBuilder.append("2. 受众分析\n")
                promptBuilder.append("3. 内容框架与脚本概要\n")
                promptBuilder.append("4. 拍摄角度与镜头运用建议\n")
                promptBuilder.append("5. 后期制作要点\n")
                promptBuilder.append("6. 素材准备清单")

                if (wordCount.isNotEmpty()) {
                    try {
                        // The parsing rules match selector 2: non-numeric or Int-overflowing text
                        // shows the invalid-number tip, and numbers outside 1..500 show the limit
                        // tip. Both exits return before messages is cleared.
                        val number = Integer.parseInt(wordCount.toString())
                        // 检查输入字数是否在1-500以内
                        if (number in 1..500) {
                            promptBuilder.append("\n7. 请控制方案总字数在${number}字左右")
                        } else {
                            DiagnosticUtils.showTip("请输入500字以内的字数要求")
                            return Unit
                        }
                    } catch (e: NumberFormatException) {
                        DiagnosticUtils.showTip("请输入有效的字数")
                        return Unit
                    }
                }

                // 清空之前的消息
                activity.messages.clear()
                // After the clear, one system message and then one user message are added, so the
                // request always holds exactly these two.
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.System)
                        .content("你是一个专业的视频策划专家，擅长为各类平台和目的制定详细的视频策划方案")
                        .build()
                )
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content(promptBuilder.toString())
                        .build()
                )

                // loadingPop is shown here and dismissed below only on a null service. A thrown
                // exception is handed to VideoPlanningFailureRunnable instead.
                activity.loadingPop?.show()
                val config = PAIChatConfig.Builder()
                    .stream(false)
                    .build()
                val model = PAIUnlockModel.Builder("free")
                    .mediaConsumeId("")
                    .build()
                val req = PAIChatCompletionsReq.Builder()
                    .messages(activity.messages)
                    .config(config)
                    .build()

                if (PAISdk.service() == null) {
                    logError("AI Service is NULL! Check SDK initialization.")
                    DiagnosticUtils.showTip("AI服务未就绪，请稍后重试")
                    activity.loadingPop?.dismiss()
                    return Unit
                }

                try {
                    PAISdk.service().chatCompletions(
                        model,
                        req,
                        VideoPlanCallback(activity, binding)
                    )
                } catch (e: Exception) {
                    logError("接口报错  ${e.message}")
                    activity.runOnUiThread(VideoPlanningFailureRunnable(activity, 0))
                }
            }

            7 -> {
                // Selector 7 serves the Vlog screen. Topic is required; audience and emotion each
                // add a line only when non-empty, and word count is optional.
                val binding = captured as ActivityVlogBinding
                val activity = owner as VlogActivity
                val view = value as View

                val topic = UiUtils.getTrimmedText(binding.etZt, "getText(...)")
                val audience = UiUtils.getTrimmedText(binding.etSzqt, "getText(...)")
                val emotion = UiUtils.getTrimmedText(binding.etQg, "getText(...)")
                val wordCount = UiUtils.getTrimmedText(binding.etJg, "getText(...)")

                if (topic.isEmpty()) {
                    DiagnosticUtils.showTip("请输入Vlog主题内容")
                    return Unit
                }

                val promptBuilder = StringBuilder()
                // Items 1 to 5 are fixed and item 7, the content restrictions, is always added,
                // while item 6 appears only with a valid count. With an empty count the list jumps
                // from 5 to 7; a count of 150 adds item 6 asking for about 150 characters.
                promptBuilder.append("请帮我创作一个Vlog脚本\n")
                promptBuilder.append("主题是：$topic\n")

                if (audience.isNotEmpty()) {
                    promptBuilder.append("受众群体：$audience\n")
                }
                if (emotion.isNotEmpty()) {
                    promptBuilder.append("情感氛围：$emotion\n")
                }

                promptBuilder.append("请生成一个完整的Vlog脚本，包含以下内容：\n")
                promptBuilder.append("1. 开场引入\n")
                promptBuilder.append("2. 主要内容安排\n")
                promptBuilder.append("3. 场景转换建议\n")
                promptBuilder.append("4. 画面与旁白配合\n")
                promptBuilder.append("5. 结尾总结")

                if (wordCount.isNotEmpty()) {
                    try {
                        val number = Integer.parseInt(wordCount.toString())
                        if (number in 1..500) {
                            promptBuilder.append("\n6. 请控制脚本总字数在${number}字左右")
                        } else {
                            DiagnosticUtils.showTip("请输入500字以内的字数要求")
                            return Unit
                        }
                    } catch (e: NumberFormatException) {
                        DiagnosticUtils.showTip("请输入有效的字数")
                        return Unit
                    }
                }

                promptBuilder.append("\n7.回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")
                // The clear and the two adds run only after every check has passed, so a rejected
                // tap leaves the previous messages intact.
                activity.messages.clear()
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.System)
                        .content("你是一个专业的Vlog脚本创作专家，擅长为各种类型的Vlog内容创作专业、生动的脚本")
                        .build()
                )
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content(promptBuilder.toString())
                        .build()
                )

                activity.loadTipPop?.show()
                val config = PAIChatConfig.Builder()
                    .stream(false)
                    .build()
                val model = PAIUnlockModel.Builder("free")
                    .mediaConsumeId("")
                    .build()
                val req = PAIChatCompletionsReq.Builder()
                    .messages(activity.messages)
                    .config(config)
                    .build()

                if (PAISdk.service() == null) {
                    logError("AI Service is NULL! Check SDK initialization.")
                    DiagnosticUtils.showTip("AI服务未就绪，请稍后重试")
                    activity.loadTipPop?.dismiss()
                    return Unit
                }

                try {
                    PAISdk.service().chatCompletions(
                        model,
                        req,
                        VlogChatCallback(activity, binding)
                    )
                } catch (e: Exception) {
                    // A synchronous exception from chatCompletions is logged, and
                    // VlogFailureRunnable, built with the activity and 0, is run through
                    // runOnUiThread.
                    logError("接口报错  ${e.message}")
                    activity.runOnUiThread(VlogFailureRunnable(activity, 0))
                }
            }

            8 -> {
                // Selector 8 serves the self-media planning screen. Platform type and content
                // position are required and are checked in that order, so when both are empty only
                // the platform tip appears.
                val binding = captured as ActivityWeMediaBinding
                val activity = owner as WeMediaActivity
                val view = value as View

                val platformType = UiUtils.getTrimmedText(binding.etLx, "getText(...)")
                val contentPosition = UiUtils.getTrimmedText(binding.etNr, "getText(...)")
                val followerCount = UiUtils.getTrimmedText(binding.etFs, "getText(...)")
                val followerGrowth = UiUtils.getTrimmedText(binding.etZzmb, "getText(...)")
                val budget = UiUtils.getTrimmedText(binding.etYyys, "getText(...)")
                val cycle = UiUtils.getTrimmedText(binding.etSszq, "getText(...)")
                val wordCount = UiUtils.getTrimmedText(binding.etJg, "getText(...)")

                // 验证必填字段
                if (platformType.isEmpty()) {
                    DiagnosticUtils.showTip("请输入自媒体平台类型")
                    return Unit
                }
                if (contentPosition.isEmpty()) {
                    DiagnosticUtils.showTip("请输入内容定位或主要领域")
                    return Unit
                }

                // 构建提示内容
                val promptBuilder = StringBuilder()
                // The optional follower count, growth target, budget and cycle lines are appended
                // in that fixed order, each only when non-empty, before the closing request and
                // the restriction text.
                promptBuilder.append("我在${platformType}平台运营自媒体账号")
                promptBuilder.append("\n内容定位为：${contentPosition}")

                if (followerCount.isNotEmpty()) {
                    promptBuilder.append("\n当前粉丝数量：${followerCount}")
                }
                if (followerGrowth.isNotEmpty()) {
                    promptBuilder.append("\n希望达到的粉丝增长目标：${followerGrowth}")
                }
                if (budget.isNotEmpty()) {
                    promptBuilder.append("\n运营预算：${budget}")
                }
                if (cycle.isNotEmpty()) {
                    promptBuilder.append("\n策划时间周期：${cycle}")
                }

                promptBuilder.append("\n请为我制定一份详细的运营策划方案")
                promptBuilder.append(",回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")
                if (wordCount.isNotEmpty()) {
                    try {
                        val number = Integer.parseInt(wordCount.toString())
                        if (number in 1..500) {
                            // The length clause comes after the restriction text and asks for at
                            // most the given number rather than about it. A count of 300, for
                            // example, appends a within-300 clause.
                            promptBuilder.append("，字数控制在${number}字以内")
                        } else {
                            DiagnosticUtils.showTip("请输入500字以内的字数要求")
                            return Unit
                        }
                    } catch (e: NumberFormatException) {
                        DiagnosticUtils.showTip("请输入有效的字数")
                        return Unit
                    }
                }

                // 添加用户消息到消息列表
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content(promptBuilder.toString())
                        .build()
                )

                // This branch does not clear messages. Each accepted tap appends one more user
                // message, so the request carries every earlier entry in the list and grows by one
                // message per tap.
                activity.loadTipPop?.show()
                val config = PAIChatConfig.Builder()
                    .stream(false)
                    .build()
                val model = PAIUnlockModel.Builder("free")
                    .mediaConsumeId("")
                    .build()
                val req = PAIChatCompletionsReq.Builder()
                    .messages(activity.messages)
                    .config(config)
                    .build()

                if (PAISdk.service() == null) {
                    logError("AI Service is NULL! Check SDK initialization.")
                    DiagnosticUtils.showTip("AI服务未就绪，请稍后重试")
                    activity.loadTipPop?.dismiss()
                    return Unit
                }

                try {
                    PAISdk.service().chatCompletions(
                        model,
                        req,
                        WeMediaChatCallback(activity, binding)
                    )
                } catch (e: Exception) {
                    logError("接口报错  ${e.message}")
                    activity.runOnUiThread(WeMediaErrorRunnable(activity, 0))
                }
            }

            9 -> {
                // Selector 9 builds example sentences for a keyword. Only the keyword is required,
                // and activity.language is inserted into the prompt as it stands.
                val binding = captured as ActivityWordToolBinding
                val activity = owner as WordToolActivity
                val view = value as View
                val keyword = UiUtils.getTrimmedText(binding.etGjc, "getText(...)")
                val wordCount = UiUtils.getTrimmedText(binding.etJg, "getText(...)")
                if (keyword.isEmpty()) {
                    DiagnosticUtils.showTip("请输入要造句的单词")
                    return Unit
                }
                val promptBuilder = StringBuilder()
                promptBuilder.append("请用以下单词创建实用的句子\n")
                promptBuilder.append("单词：$keyword\n")
                promptBuilder.append("语言：${activity.language}\n")
                promptBuilder.append("请创建包含给定单词的自然、流畅的句子，可以提供多种不同语境下的例句")
                promptBuilder.append(",回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")
                // As in selector 8, the length clause follows the restriction text. Non-numeric,
                // overflowing or out-of-range counts return before messages is cleared.
                if (wordCount.isNotEmpty()) {
                    try {
                        val number = Integer.parseInt(wordCount.toString())
                        if (number in 1..500) {
                            promptBuilder.append("，总字数控制在${number}字左右")
                        } else {
                            DiagnosticUtils.showTip("请输入500字以内的字数要求")
                            return Unit
                        }
                    } catch (e: NumberFormatException) {
                        DiagnosticUtils.showTip("请输入有效的字数")
                        return Unit
                    }
                }
                // Like selectors 2, 6 and 7, messages is cleared and refilled with one system
                // message and one user message, so the request holds exactly these two.
                activity.messages.clear()
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.System)
                        .content("你是一个专业的语言学习助手，擅长用给定的单词创建各种语境下的实用句子")
                        .build()
                )
                activity.messages.add(
                    PAIMessage.Builder()
                        .role(PAIRole.User)
                        .content(promptBuilder.toString())
                        .build()
                )

                activity.loadTipPop?.show()
                val config = PAIChatConfig.Builder()
                    .stream(false)
                    .build()
                val model = PAIUnlockModel.Builder("free")
                    .mediaConsumeId("")
                    .build()
                val req = PAIChatCompletionsReq.Builder()
                    .messages(activity.messages)
                    .config(config)
                    .build()

                if (PAISdk.service() == null) {
                    logError("AI Service is NULL! Check SDK initialization.")
                    DiagnosticUtils.showTip("AI服务未就绪，请稍后重试")
                    activity.loadTipPop?.dismiss()
                    return Unit
                }

                try {
                    PAISdk.service().chatCompletions(
                        model,
                        req,
                        WordToolCallback(activity, binding)
                    )
                } catch (e: Exception) {
                    logError("接口报错  ${e.message}")
                    activity.runOnUiThread(WordToolFailureRunnable(activity, 0))
                }
            }

            10 -> {
                // Selector 10 handles the outcome of a countdown task: captured is the task id,
                // owner is the CountdownService and value is a Throwable or null.
                val id  = captured as String
                val service = owner as CountdownService
                val throwable = value as Throwable?
                if (throwable != null) {
                    // A null value means the task ended without error, and nothing happens. On a
                    // failure, the message is logged under the CountdownService tag.
                    logTagged("CountdownService", "Countdown $id failed: ${throwable.message}")
                    // The containsKey check makes repeat failures for the same id harmless. The
                    // first failure removes the task and publishes the new state; later ones find
                    // no entry and publish nothing.
                    if (service.tasks.containsKey(id)) {
                        service.tasks.remove(id)
                        service.publishState()
                    }
                }
            }

        }
        // This is the shared exit for selectors 2 to 10 when they do not return early, and for any
        // selector value that matched no branch.
        return Unit
    }
}
