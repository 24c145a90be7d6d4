/*
 * Builds a two-message request from the topic and optional length, shows the loading popup and
 * sends it. An answer or failure goes through TextResultCallback, whose failure runnable is
 * MomentsFailureRunnable(this, 1). A synchronous throw posts MomentsFailureRunnable(this, 0)
 * instead. The popup is created in initData, dismissed on pause and destroyed in releaseResources.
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
import com.evvidex.aiwdzs.databinding.ActivityMomentsBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import logging.AppLogger
import ui.click

/** WeChat moments post: a topic and an optional length go to chatCompletions. */
class MomentsActivity : BaseActivity<ActivityMomentsBinding>() {
    /**
     * The result callback reads this field through a lambda at answer time, not when the request
     * is sent.
     */
    @JvmField
    var loadTipPop: LoadTipPop? = null
    /**
     * Cleared and refilled on every generate call.
     */
    val messages = ArrayList<PAIMessage>()

    override fun initData() {
        AdManager.showHalfScreenAd("ad_creation_input_half", this, null)
        val helper = AppHelper(this).setDebugFlag(false).setEnabledFlag(false)
        loadTipPop = LoadTipPop(this).apply { popupInfo = helper.popupInfo }
    }

    override fun initView() {
        binding.icHead.title.text = "微信朋友圈内容"
    }

    override fun bindEvents() {
        binding.icHead.imgReturn.click { finish() }
        binding.ivGet.click { generate() }
    }

    private fun generate() {
        // Trimmed before the empty check, so a whitespace-only topic is rejected.
        val topic = binding.etZt.text.trim()
        if (topic.isEmpty()) {
            DiagnosticUtils.showTip("请输入朋友圈主题")
            return
        }
        val prompt = StringBuilder("请帮我写一条微信朋友圈文案\n主题是：$topic\n")
        // The content limits always come first. The optional length clause follows them, starting
        // with a comma.
        prompt.append("请生成自然、有感染力的朋友圈内容,回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")
        val wordCount = binding.etJg.text.trim()
        // When given, the length must parse as an Int in 1..500. For example, "200" appends the
        // clause, while "0", "501" or "12a" stop with a tip and send nothing.
        if (wordCount.isNotEmpty()) {
            val number = wordCount.toString().toIntOrNull()
            if (number == null) {
                DiagnosticUtils.showTip("请输入有效的字数")
                return
            }
            if (number !in 1..500) {
                DiagnosticUtils.showTip("请输入500字以内的字数要求")
                return
            }
            prompt.append("，总字数控制在${number}字左右")
        }
        messages.clear()
        messages.add(PAIMessage.Builder().role(PAIRole.System).content("你是一个专业的朋友圈文案创作专家").build())
        messages.add(PAIMessage.Builder().role(PAIRole.User).content(prompt.toString()).build())
        // Shown only after every check passes, so rejected input never leaves the popup open.
        loadTipPop?.show()
        val req = PAIChatCompletionsReq.Builder().messages(messages)
            .config(PAIChatConfig.Builder().stream(false).build()).build()
        try {
            PAISdk.service().chatCompletions(
                PAIUnlockModel.Builder("free").mediaConsumeId("").build(), req,
                TextResultCallback(this, "微信朋友圈内容", { loadTipPop }, MomentsFailureRunnable(this, 1))
            )
        } catch (e: Exception) {
            AppLogger.logError("接口报错  " + e.message)
            // Posted to the UI thread, like the failure path the callback runs.
            runOnUiThread(MomentsFailureRunnable(this, 0))
        }
    }

    override fun onPause() {
        super.onPause()
        loadTipPop?.dismiss()
    }

    override fun releaseResources() {
        loadTipPop?.destroy()
    }
}
