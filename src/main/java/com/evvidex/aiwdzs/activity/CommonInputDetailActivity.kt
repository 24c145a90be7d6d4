/*
 * Builds one prompt per tool type and hands it to chatCompletions. initExtra reads the type and
 * initView relabels the shared layout from it. generate checks the inputs, rebuilds messages,
 * shows the loading popup and sends the request with a TextResultCallback. The popup closes when
 * the result opens, in fail, and on pause; releaseResources destroys it.
 */
package com.evvidex.aiwdzs.activity

import app.device.identity.AppHelper
import app.diagnostics.DiagnosticUtils
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq
import com.bytedance.sdk.pai.model.PAIChatConfig
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityCommonInputDetailBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import logging.AppLogger
import ui.click

/**
 * Shared input screen of the daily/weekly report (extra type 1 or 2), festival greeting (3, with
 * festival) and Xiaohongshu (4, with language and emotion) tools: the input goes to chatCompletions
 * and the answer opens on the text result screen.
 */
class CommonInputDetailActivity : BaseActivity<ActivityCommonInputDetailBinding>() {
    var loadTipPop: LoadTipPop? = null
    /**
     * Defaults to 1 when the extra is missing. Every value other than 1, 2 and 3 takes the else
     * branches in both initView and generate.
     */
    private var type = 1
    /**
     * Set from the header title, so the result screen's text type always matches the header.
     */
    private var textType = ""
    private val messages = ArrayList<PAIMessage>()
    /**
     * Appended to every tool's prompt so each request carries the same content limits.
     */
    private val restriction = "回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容"

    override fun initExtra() {
        type = intent.getIntExtra("type", 1)
    }

    override fun initData() {
        AdManager.showHalfScreenAd("ad_creation_input_half", this, null)
        val helper = AppHelper(this).setDebugFlag(false).setEnabledFlag(false)
        loadTipPop = LoadTipPop(this).apply { popupInfo = helper.popupInfo }
    }

    override fun initView() {
        val (title, topic, topicHint) = when (type) {
            1, 2 -> Triple("日报周报", "职业", "请输入您的职业")
            3 -> Triple("节日祝福", "祝福对象", "如：家人、朋友、同事")
            else -> Triple("小红书内容", "主题", "请输入主题")
        }
        textType = title
        binding.apply {
            icHead.title.text = title
            tvZt.text = topic
            etZt.hint = topicHint
            // Only the report types require the second field, so only they label it as work
            // content.
            tvNr.text = if (type <= 2) "工作内容" else "补充内容"
            etNr.hint = if (type <= 2) "请输入工作内容" else "可不填"
        }
    }

    override fun bindEvents() {
        binding.icHead.imgReturn.click { finish() }
        binding.ivGet.click { generate() }
    }

    private fun generate() {
        val topic = binding.etZt.text.trim().toString()
        val content = binding.etNr.text.trim().toString()
        if (topic.isEmpty()) {
            // The tip reuses the field's hint, so each tool asks for its own topic.
            DiagnosticUtils.showTip(binding.etZt.hint.toString())
            return
        }
        if (type <= 2 && content.isEmpty()) {
            DiagnosticUtils.showTip("请输入工作内容")
            return
        }
        // The length field has three outcomes. Empty gives null and each tool's default. Text that
        // is not an Int is rejected, including numbers too large for Int. A parsed number must lie
        // in 1..500. For example, "300" passes, "0" and "600" get the range tip, and "abc" gets
        // the invalid tip.
        val wordCount = binding.etJg.text.trim().toString()
        val number = if (wordCount.isEmpty()) null else wordCount.toIntOrNull()
        if (wordCount.isNotEmpty() && number == null) {
            DiagnosticUtils.showTip("请输入有效的字数")
            return
        }
        if (number != null && number !in 1..500) {
            DiagnosticUtils.showTip("请输入500字以内的字数要求")
            return
        }
        // Clearing first means a retry starts a fresh message list instead of appending to the
        // last one.
        messages.clear()
        when (type) {
            1, 2 -> {
                system("你是一个人工智能助手")
                user("我的职业是$topic")
                user("工作内容是$content")
                user("请生成一篇${if (type == 1) "日报" else "周报"}，字数控制在${number ?: 500}字左右,$restriction")
            }
            3 -> {
                // A missing festival extra becomes 春节. Unlike the other tools, with no length
                // given the clause is left out rather than defaulting to 500.
                val festival = intent.getStringExtra("festival") ?: "春节"
                system("你是一个专业的节日祝福文案创作专家，擅长创作温馨、感人、有创意的各种节日祝福内容")
                user("请帮我创作一段${festival}祝福语\n祝福对象：$topic\n" + (if (content.isEmpty()) "" else "补充内容：$content\n") +
                    "请生成温馨、真挚、有创意的节日祝福,$restriction" + (if (number == null) "" else "，总字数控制在${number}字左右"))
            }
            else -> {
                // Missing extras fall back to 中文 and 活泼, the same defaults WeiboContentActivity
                // starts with.
                val language = intent.getStringExtra("language") ?: "中文"
                val emotion = intent.getStringExtra("emotion") ?: "活泼"
                system("你是一个专业的小红书文案创作专家")
                user("请帮我创作一篇$language${emotion}风格的小红书文案，主题是$topic" + (if (content.isEmpty()) "" else "\n补充内容：$content"))
                user("请将文案控制在${number ?: 500}字左右,$restriction")
            }
        }
        // The popup is shown only after every check passes. stream(false) asks for one complete
        // answer, which TextResultCallback reads from its first choice.
        loadTipPop?.show()
        val req = PAIChatCompletionsReq.Builder().messages(messages)
            .config(PAIChatConfig.Builder().stream(false).build()).build()
        try {
            PAISdk.service().chatCompletions(
                PAIUnlockModel.Builder("free").mediaConsumeId("").build(), req,
                TextResultCallback(this, textType, { loadTipPop }, Runnable { fail("生成失败，请稍后重试") })
            )
        } catch (e: Exception) {
            // Only a synchronous throw lands here. Failures reported later arrive through the
            // callback's runnable, which calls fail with a different message.
            AppLogger.logError("接口报错  " + e.message)
            fail("生成过程中出现错误")
        }
    }

    private fun fail(message: String) {
        loadTipPop?.dismiss()
        DiagnosticUtils.showToast(message)
    }

    private fun system(text: String) = messages.add(PAIMessage.Builder().role(PAIRole.System).content(text).build())

    private fun user(text: String) = messages.add(PAIMessage.Builder().role(PAIRole.User).content(text).build())

    /**
     * Dismissing on pause stops the popup from lingering if the user leaves while waiting;
     * releaseResources later destroys it for good.
     */
    override fun onPause() {
        super.onPause()
        loadTipPop?.dismiss()
    }

    override fun releaseResources() {
        loadTipPop?.destroy()
    }
}
