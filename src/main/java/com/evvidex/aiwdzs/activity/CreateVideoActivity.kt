/*
 * Collects a text prompt plus a style, an aspect ratio and a duration, screens the prompt locally
 * and then through a remote chat bot, and on approval opens VideoResultActivity2 with those
 * choices. The choices live in selectedType, selectedSize and selectedDuration. Tab clicks and the
 * select helpers both write these fields and restyle the tabs by clearing a whole row and then
 * highlighting one tab. In edit mode, initData restores the choices either from a "video_id"
 * lookup through VideoShowViewModel or from a parcelled VideoBean. submitPrompt runs the local
 * keyword and age checks, creates a bot conversation once and reuses its id, and sendChatMessage
 * acts on the bot's verdict.
 */
package com.evvidex.aiwdzs.activity

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import androidx.core.view.inputmethod.TaggedDispatchListener
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.callback.PAIChatBotCallback
import com.bytedance.sdk.pai.callback.PAICreateBotConversationCallback
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAICreateBotConversationResult
import com.bytedance.sdk.pai.model.bot.PAICreateConversationRequest
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.adapter.TypeAdapter
import com.evvidex.aiwdzs.databinding.ActivityCreateVideoBinding
import com.evvidex.aiwdzs.entry.SizePaintingEntry
import com.evvidex.aiwdzs.entry.TypeEntry
import com.evvidex.aiwdzs.entry.VideoBean
import com.evvidex.aiwdzs.pop.LoadTipsPop
import com.evvidex.aiwdzs.viewModel.VideoShowViewModel
import logging.AppLog as LogUtils
import extensions.singleClick
import app.device.identity.AppHelper
import app.diagnostics.DeviceInfo
import app.diagnostics.DiagnosticUtils as ToastUtils

class CreateVideoActivity : BaseActivity<ActivityCreateVideoBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Only put into the result intent when non-null, so without a selected style the "video_type"
     * extra is simply left out.
     */
    var selectedType: TypeEntry? = null // 当前选中的类型
    private var isEditMode = false // 是否为编辑模式
    /**
     * Stays null until the first successful createPAIBotConversation. After that, every submit
     * reuses it, and it is also forwarded to the result screen as "conversationId".
     */
    private var conversationId: String? = null // 会话ID
    /**
     * Shown when a check starts. It is dismissed by dismissLoading, by onPause and by the
     * rejection branch of sendChatMessage.
     */
    @JvmField var loadingPop: LoadTipsPop? = null
    private val viewModel: VideoShowViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    // 类型数据
    private val typeList = listOf(
        TypeEntry("二次元", R.mipmap.er_ci_yuan, false),
        TypeEntry("写实", R.mipmap.xie_shi, false),
        TypeEntry("插画", R.mipmap.cha_hua, false),
        TypeEntry("赛博朋克", R.mipmap.sai_bo, false),
        TypeEntry("水彩", R.mipmap.shui_cai, false),
        TypeEntry("二次元3D", R.mipmap.er_ci_yuan3, false),
        TypeEntry("国风", R.mipmap.guo_feng, false),
        TypeEntry("厚涂", R.mipmap.hou_tu, false)
    )


    override fun initView() {
        AdManager.showHalfScreenAd("ad_video_input_half", this, null)
        val helper: AppHelper = AppHelper(this@CreateVideoActivity)
        helper.setDebugFlag(false)
        helper.setEnabledFlag(false)

         this.loadingPop = LoadTipsPop(this).apply {
            popupInfo = helper.callback

        }

        binding.rvType.layoutManager = GridLayoutManager(this, 4)
        binding.rvType.adapter = typeAdapter
        typeAdapter.setList(typeList)

        if (!isEditMode) {
            // 默认选中第一个类型
            if (typeList.isNotEmpty()) {
                // Sets the flag on the shared entry object itself. selectStyle later resets the
                // flags on every entry, so only one entry ends up marked.
                typeList[0].isSelected = true
                selectedType = typeList[0]
            }

            // 默认选中第3:4
            setRatioTabStyle(binding.tvCcOne, true)
        }

        // Single selection: only the tapped style stays selected (the dispatcher's create-video branch).
        typeAdapter.setOnItemClickListener(TaggedDispatchListener(this, 24))

        // The length filter caps typed and pasted text at 500 characters, and the counter is
        // rewritten after each change, for example "12/500".
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(500))
        binding.tvMax.text = "${binding.etInput.text.length}/500"
        binding.etInput.addTextChangedListener(afterTextChanged = {
            binding.tvMax.text = "${binding.etInput.text.length}/500"
        })


        // 3:4
        if (!isEditMode) {
            setRatioTabStyle(binding.tvCcOne, true)
        }
        // Each tab carries its label and the pixel size that is passed on. The longer side is
        // always 512, for example 9:16 gives 288x512. A click clears all five ratio tabs,
        // highlights the tapped one and replaces selectedSize.
        listOf(
            binding.tvCcOne to Pair("3:4", SizePaintingEntry(384, 512, "3:4")),
            binding.tvCcTwo to Pair("9:16", SizePaintingEntry(288, 512, "9:16")),
            binding.tvCcThree to Pair("1:1", SizePaintingEntry(512, 512, "1:1")),
            binding.tvCcFour to Pair("4:3", SizePaintingEntry(512, 384, "4:3")),
            binding.tvCcFive to Pair("16:9", SizePaintingEntry(512, 288, "16:9"))
        ).forEach { (view, sizePair) ->
            view.singleClick {
                clearRatioSelection()
                setRatioTabStyle(view,true )
                selectedSize = sizePair.second
            }
        }

        // 默认3s
        if (!isEditMode) {
            setDurationTabStyle(binding.tvThree, true)
        }
        // Durations are kept as strings such as "3s", the same form that selectDuration looks up
        // and that goes into "video_duration".
        listOf(
            binding.tvTwo to "2s",
            binding.tvThree to "3s",
            binding.tvFour to "4s",
            binding.tvFive to "5s",
            binding.tvSix to "6s",
        ).forEach { (view, duration) ->
            view.singleClick {
                clearDurationSelection()
                setDurationTabStyle(view, true)
                selectedDuration = duration
            }
        }

    }

    override fun initData() {
        binding.icHead.title.text = "创作视频"
        // 检查是否为编辑模式
        isEditMode = intent.hasExtra("video_id") || intent.hasExtra("video_data")

        if (intent.hasExtra("video_id")) {
            // 从外部传入的视频ID，通过ViewModel获取视频详情
            val videoId = intent.getIntExtra("video_id", -1)
            // Forwarded as "id". It keeps -1 when no record id was passed in.
            this.videoId = videoId
            // Fields are applied each time the observed value is non-null. Size and duration go
            // through toString() to match the keys of selectRatio and selectDuration, so a value
            // that does not print exactly like "3:4" or "3s" leaves the matching tabs
            // unhighlighted.
            viewModel.getVideoById(videoId).observe(this@CreateVideoActivity) { video ->
                video?.let {
                    binding.etInput.setText(it.videoContent)
                    selectStyle(it.videoType)
                    selectRatio(it.videoSize.toString())
                    selectDuration(it.videoDuration.toString())
                }
            }
        } else if (intent.hasExtra("video_data")) {
            // 直接传递的VideoBean对象
            val videoBean = intent.getParcelableExtra<VideoBean>("video_data")
            videoBean?.let {
                binding.etInput.setText(it.videoContent)
                it.videoType.let { it1 -> selectStyle(it1) }
                it.videoSize?.let { it1 -> selectRatio(it1) }
                // A missing duration falls back to "3s", the same default that selectedDuration
                // starts with.
                if (it.videoDuration != null){
                    it.videoDuration?.let { it1 -> selectDuration(it1) }
                }else{
                    selectDuration("3s")
                }

            }
        }
    }

    override fun initEvent() {
    }


    override fun getRootView(): View = binding.root

    override fun dismissLoading() {
        loadingPop?.dismiss()
    }

    override fun bindClickListeners() {
        // 返回按钮
        binding.icHead.imgReturn.singleClick {
            finish()
        }
        binding.ivCreate.singleClick {
            submitPrompt()

        }
    }

    /**
     * Resets all five duration tabs to the inactive look before one of them is highlighted, which
     * keeps exactly one tab looking active.
     */
    private fun clearDurationSelection() {
        listOf(
            binding.tvTwo,
            binding.tvThree,
            binding.tvFour,
            binding.tvFive,
            binding.tvSix
        ).forEach { tabView ->
            setDurationTabStyle(tabView,false)
        }
    }

    private fun clearRatioSelection() {
        listOf(
            binding.tvCcOne,
            binding.tvCcTwo,
            binding.tvCcThree,
            binding.tvCcFour,
            binding.tvCcFive,
        ).forEach { tabView ->
            setRatioTabStyle(tabView,false)
        }
    }

    private fun setDurationTabStyle(textView: TextView, isActive: Boolean) {
        if (isActive) {
            textView.setBackgroundResource(R.drawable.btn_blue)
            textView.setTextColor(resources.getColor(R.color.c_ffffff)) // 白色
        } else {
            textView.setBackgroundResource(R.drawable.bg_f4f7ff_ra_6)
            textView.setTextColor(resources.getColor(R.color.c_595959)) // 深灰色
        }
    }

    /**
     * Uses the same two drawable and colour pairs as setDurationTabStyle, so both rows look alike.
     */
    private fun setRatioTabStyle(textView: TextView, isActive: Boolean) {
        if (isActive) {
            textView.setBackgroundResource(R.drawable.btn_blue)
            textView.setTextColor(resources.getColor(R.color.c_ffffff)) // 白色
        } else {
            textView.setBackgroundResource(R.drawable.bg_f4f7ff_ra_6)
            textView.setTextColor(resources.getColor(R.color.c_595959)) // 深灰色
        }
    }

    val typeAdapter = TypeAdapter()
    /**
     * These defaults match the tabs highlighted by default (3:4 and 3s), so a submit made without
     * touching the tabs sends what the screen shows.
     */
    private var selectedSize = SizePaintingEntry(384, 512, "3:4")
    private var selectedDuration = "3s"
    var videoId: Int = -1
    /**
     * Only compared in onActivityResult.
     */
    private val REQUEST_CODE_LOGIN = 1002

    /**
     * 选中比例
     */
    private fun selectRatio(ratio: String) {
        val sizeMap = mapOf(
            "3:4" to SizePaintingEntry(384, 512, "3:4"),
            "9:16" to SizePaintingEntry(288, 512, "9:16"),
            "1:1" to SizePaintingEntry(512, 512, "1:1"),
            "4:3" to SizePaintingEntry(512, 384, "4:3"),
            "16:9" to SizePaintingEntry(512, 288, "16:9"),
        )

        // An unknown ratio string changes nothing: selectedSize and the tab highlights stay as
        // they were.
        sizeMap[ratio]?.let { size ->
            selectedSize = size
            clearRatioSelection()

            val tabView = mapOf(
                "3:4" to binding.tvCcOne,
                "9:16" to binding.tvCcTwo,
                "1:1" to binding.tvCcThree,
                "4:3" to binding.tvCcFour,
                "16:9" to binding.tvCcFive,
                ).get(ratio)

            tabView?.let { setRatioTabStyle(it, true) }
            LogUtils.e("自动选中了尺寸: $ratio")
        }
    }

    /**
     * 选中时间
     */
    private fun selectDuration(duration: String) {
        // Assigned before the lookup, so an unmatched value such as "7s" is still stored and sent,
        // while all duration tabs end up cleared.
        selectedDuration = duration

        // 清除所有时间选择
        clearDurationSelection()

        // 根据时间找到对应的选项并选中
        val tabView = mapOf(
            "2s" to binding.tvTwo,
            "3s" to binding.tvThree,
            "4s" to binding.tvFour,
            "5s" to binding.tvFive,
            "6s" to binding.tvSix,
        ).get(duration)

        tabView?.let { setDurationTabStyle(it, true) }
        LogUtils.e("自动选中了时长: $duration")

    }

    /**
     * 选中风格
     */
    private fun selectStyle(style: String) {
        // 根据风格名称找到对应的类型
        val index = typeAdapter.data.indexOfFirst { it.name == style }
        LogUtils.e("index   " + index)
        // When the style is found in the adapter's data, every flag is reset so only that index
        // stays selected. notifyDataSetChanged then redraws every row.
        if (index >= 0) {


            // 更新选中状态
            typeAdapter.data.forEachIndexed { i, item ->
                item.isSelected = i == index
            }
            typeAdapter.notifyDataSetChanged()

            // 更新当前选中的类型
            selectedType = typeAdapter.data[index]
            LogUtils.e("自动选中了风格: ${selectedType?.name}")
        } else {
            // 如果在适配器中没找到，尝试从原始列表中找
            val originalIndex = typeList.indexOfFirst { it.name == style }
            // Fallback for when the adapter's data lacks the name. typeList is pushed back into
            // the adapter with the matching entry flagged. An unknown style changes nothing.
            if (originalIndex >= 0) {
                // 清空原始列表的选择状态
                typeList.forEachIndexed { i, item ->
                    item.isSelected = (i == originalIndex)
                }

                // 更新适配器
                typeAdapter.setList(typeList)
                typeAdapter.notifyDataSetChanged()

                // 更新当前选中的类型
                selectedType = typeList[originalIndex]
                LogUtils.e("自动选中了风格(从原始列表): ${selectedType?.name}")
            }
        }
    }

    /**
     * 提交内容
     */
    private fun submitPrompt() {
        // The text is trimmed, so input made only of whitespace counts as empty and stops here
        // with a prompt.
        val inputText = binding.etInput.text.toString().trim()
        if (inputText.isEmpty()) {
            ToastUtils.showMessage("请输入描述词")
            return
        }
        // Plain substring match on the lowercased text. For example, "一个小女孩在跳舞" contains "小女孩", so
        // the field is cleared and the submit stops.
        val text = inputText.lowercase()
        val minorKeywords = listOf(
            "未成年", "未成年人", "学生", "小学生", "中学生",
            "小孩", "儿童", "小朋友", "小女孩", "小男孩"
        )
        if (minorKeywords.any { text.contains(it) }) {
            binding.etInput.setText("")
            ToastUtils.showMessage("描述词涉及未成年相关内容，请修改后再试")
            return
        }

        // 年龄特征简单规则：出现“数字+岁”或“年龄+数字”视为可能涉及未成年
        val agePatterns = listOf(
            Regex("\\d{1,2}\\s*岁"),
            Regex("年龄\\s*\\d{1,2}"),
            Regex("[一二三四五六七八九十零〇两]{1,3}\\s*岁"),
            Regex("年龄\\s*[一二三四五六七八九十零〇两]{1,3}")
        )
        // Checked on the trimmed original text. "12岁" matches the first pattern, "年龄 8" the second
        // and "十八岁" the third. Any one- or two-digit age matches, "30岁" included.
        if (agePatterns.any { it.containsMatchIn(inputText) }) {
            binding.etInput.setText("")
            ToastUtils.showMessage("描述词涉及未成年相关内容，请修改后再试")
            return
        }
        // The spinner is shown and the button disabled before the asynchronous calls. Only the
        // rejection branch of sendChatMessage turns the button back on here. The error paths hand
        // over to CreateVideoFailureRunnable.
        loadingPop?.show()
        binding.ivCreate.isEnabled = false

        // Asks the bot to reply with only "违规" (violation) or "不违规" (no violation), with the
        // user's text appended at the end.
        val prompt = "请对下面的视频描述做内容合规性审核，只回答“违规”或“不违规”。如果描述中包含政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关的违规内容，请回答“违规”；否则回答“不违规”。描述内容：$inputText"

        // On the first submit, a conversation is created, its sessionId is stored, and the prompt
        // is sent from the success callback. Later submits send straight away.
        if (conversationId == null) {
            val request = PAICreateConversationRequest.Builder()
                .botId(botId)
                .build()
            PAISdk.service().createPAIBotConversation(
                request,
                object : PAICreateBotConversationCallback() {
                    override fun onSuccess(result: PAICreateBotConversationResult) {
                        conversationId = result.sessionId
                        sendChatMessage(prompt)
                    }

                    override fun onError(error: com.bytedance.sdk.pai.model.PAIError) {
                        // The failure handling is posted to the UI thread with code 0, the same as
                        // a chat error.
                        runOnUiThread(CreateVideoFailureRunnable(this@CreateVideoActivity, 0))
                    }
                })
        } else {
            sendChatMessage(prompt)
        }
    }

    private fun sendChatMessage(prompt: String) {
        val messages = ArrayList<PAIBotMessage>()
        messages.add(PAIBotMessage.buildUserQuestionText(prompt))
        val config = PAIBotChatConfig.Builder()
            .botId(botId)
            .conversationId(conversationId)
            .messages(messages)
            .stream(true)
            .autoSaveHistory(true)
            .build()
        // Chats under the "free" unlock model with an empty mediaConsumeId.
        val unlockModel = PAIUnlockModel.Builder("free")
            .mediaConsumeId("")
            .build()
        PAISdk.service().chatPAIBot(unlockModel, config, object : PAIChatBotCallback<PAIBotMessage>() {
            override fun onSuccess(result: PAIBotMessage) {
                 // Checks for "不违规" rather than "违规" because the approval word contains the
                 // rejection word, so testing for "违规" would match both answers. Any reply without
                 // the exact approval phrase is treated as rejected.
                 if (result.content.contains("不违规")) runOnUiThread {
                    // The text is re-read from the field here, so what is sent is whatever the
                    // field holds when the verdict arrives.
                    val inputText = binding.etInput.text.toString().trim()
                    startActivity(
                        Intent(
                            this@CreateVideoActivity,
                            VideoResultActivity2::class.java
                        ).apply {
                            putExtra("conversationId", conversationId)
                            putExtra("video_content", inputText)
                            putExtra("video_size", selectedSize)
                            putExtra("video_duration", selectedDuration)
                            selectedType?.let {
                                putExtra("video_type", it.name)
                            }
                            putExtra("isEdit", isEditMode)
                            putExtra("id", videoId)
                        }
                    )
                    // The activity is finished before the field is cleared. The result screen
                    // already has the text through "video_content".
                    finish()
                    binding.etInput.setText("")
                } else {
                    runOnUiThread{
                        loadingPop?.dismiss()
                        binding.ivCreate.isEnabled = true
                        // A rejection from the bot shows the same message as the local minor
                        // check.
                        ToastUtils.showMessage("描述词涉及未成年相关内容，请修改后再试")
                    }
                }
            }

            override fun onError(error: com.bytedance.sdk.pai.model.PAIError) {
                runOnUiThread(CreateVideoFailureRunnable(this@CreateVideoActivity, 0))
            }
        })
    }

    private val botId = "7468218111398494217"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resubmits only for this request code with RESULT_OK, and only if DeviceInfo still
        // reports a logged-in user.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            if (DeviceInfo.isLoggedIn()) {
                submitPrompt()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The popup is dismissed on pause, so it is not left showing while the screen is in the
        // background.
        loadingPop?.dismiss()
    }
}
