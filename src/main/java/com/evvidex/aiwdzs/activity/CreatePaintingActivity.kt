/*
 * Lets the user write a painting prompt, pick one of eight styles and one of five output sizes,
 * and submit it. initViews builds the style grid, the live character counter and the size chips.
 * initData fills the prompt when the intent carries a painting id or sample data, and restores the
 * choices through selectTypeByName and selectSize. Submitting runs checkInputAndGenerate, which
 * rejects empty or minor-related prompts locally, then asks a PAI bot for a moderation verdict,
 * creating a conversation first while conversationId is null. selectedType and selectedSize hold
 * the current choices, which the click handlers and restore methods share.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAICreateConversationRequest
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.adapter.TypeAdapter
import com.evvidex.aiwdzs.databinding.ActivityCreatePaintingBinding
import com.evvidex.aiwdzs.entry.PaintingBean
import com.evvidex.aiwdzs.entry.SizePaintingEntry
import com.evvidex.aiwdzs.entry.TypeEntry
import com.evvidex.aiwdzs.pop.LoadTipsPop
import com.evvidex.aiwdzs.viewModel.PaintingShowViewModel
import app.diagnostics.DeviceInfo
import app.diagnostics.DiagnosticUtils
import logging.LogUtils
import app.device.identity.AppHelper
import viewext.setOnclickNoRepeat

class CreatePaintingActivity : BaseActivity<ActivityCreatePaintingBinding>() {
    companion object {
        private const val DEFAULT_INDEX = 0

        /** Opens the create screen filled from a sample: its image, style, size and prompt. */
        fun show(fragment: Fragment, image: Int?, style: String, scale: String, content: String) {
            // The bean carries id 0 and the sample's fields; initData sees the "painting_data"
            // extra, so the screen opens in edit mode.
            fragment.startActivity(Intent(fragment.requireContext(), CreatePaintingActivity::class.java)
                .putExtra("painting_data", PaintingBean(0, content, style, scale, image)))
        }
    }

    private val viewModel: PaintingShowViewModel by viewModels()

    // 当前选中的风格（默认第一个）
    var selectedType: TypeEntry? = null

    // 是否为编辑模式
    private var isEditMode: Boolean = false
    /**
     * While this stays null, every submit creates a new bot conversation instead of chatting in an
     * existing one.
     */
    var conversationId: String? = null
    /**
     * Exposed as a plain field so Java code can read and replace the popup directly.
     */
    @JvmField
    var loadingPop:LoadTipsPop? = null
    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * These entries are mutable, and their isSelected flags are rewritten in place by the click
     * handler and selectTypeByName, so the adapter rows and this list share selection state.
     */
    private val typeList = listOf(
        TypeEntry("二次元", R.mipmap.bg_painting_type_one,false),
        TypeEntry("写实", R.mipmap.bg_painting_type_two,false),
        TypeEntry("插画", R.mipmap.bg_painting_type_three,false),
        TypeEntry("赛博朋克", R.mipmap.bg_painting_type_four,false),
        TypeEntry("水彩", R.mipmap.bg_painting_type_five,false),
        TypeEntry("二次元3D", R.mipmap.bg_painting_type_six,false),
        TypeEntry("国风", R.mipmap.bg_painting_type_seven,false),
        TypeEntry("厚涂", R.mipmap.bg_painting_type_eight,false),
    )
    val typeAdapter = TypeAdapter()

    // 当前选中的尺寸（默认3:4比例）
    var selectedSize: SizePaintingEntry = SizePaintingEntry(384, 512, "3:4")

    // 编辑的作品ID
    private var paintingId: Int = -1

    override fun initViews() {
        AdManager.showHalfScreenAd("ad_painting_input_half",this, null)
        val aiDh = AppHelper(this)
        aiDh.setEnabledFlag(false)
        aiDh.setDebugFlag(false)
        loadingPop = LoadTipsPop(this)
        loadingPop?.popupInfo = aiDh.planCallback
        // 初始化风格列表
        binding.rvType.layoutManager = GridLayoutManager(this, 4)
        binding.rvType.adapter = typeAdapter
        typeAdapter.setList(typeList)

        // 只在创建模式下设置默认选中第一个风格
        if (!isEditMode && typeList.isNotEmpty()) {
            typeList[0].isSelected = true
            selectedType = typeList[0]
        }

        // 风格点击事件
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            // 重置所有选中状态
            val dataList = adapter.data as List<TypeEntry>
            // Leaves exactly one flagged item; tapping position 2, for example, marks only the
            // third style.
            dataList.forEachIndexed { index, item -> item.isSelected = (index == position) }
            adapter.notifyDataSetChanged()
            selectedType = dataList[position]
        }

        // 字数统计
        binding.tvMax.text = "${binding.etInput.text.length}/500"
        binding.etInput.addTextChangedListener { e ->
            val len = e?.length ?: 0
            binding.tvMax.text = "$len/500"
        }

        // 只在创建模式下设置默认选中3:4
        if (!isEditMode) {
            setSizeChipSelected(binding.tvCcOne, true)
        }

        // 尺寸选择点击
        val sizeChips = listOf(
            binding.tvCcOne to Pair("3:4" ,SizePaintingEntry(384, 512, "3:4")),
            binding.tvCcTwo to Pair("9:16" ,SizePaintingEntry(288, 512, "9:16")),
            binding.tvCcThree to Pair("1:1" ,SizePaintingEntry(512, 512, "1:1")),
            binding.tvCcFour to Pair("4:3" ,SizePaintingEntry(512, 384, "4:3")),
            binding.tvCcFive to Pair("16:9" ,SizePaintingEntry(512, 288, "16:9")),
        )

        // Clearing all chips before marking the tapped one keeps a single chip highlighted; the
        // handler stores only the SizePaintingEntry half of each pair.
        sizeChips.forEach { (chip, size) ->
                setOnclickNoRepeat(chip) {
                // 清除其他选中状态
                clearSizeSelection()
                // 设置当前选中
                setSizeChipSelected(chip, true)
                // 保存选中的尺寸
                selectedSize = size.second
                }
        }
    }

    override fun getContentView(): View {
        return binding.root
    }
    override fun initClickListeners() {
        // 返回
        setOnclickNoRepeat(binding.icHead.imgReturn) { finish() }

        // 生成
        setOnclickNoRepeat(binding.ivCreate) {
            checkInputAndGenerate()
        }
    }

    private fun clearSizeSelection() {
        setSizeChipSelected(binding.tvCcOne, false)
        setSizeChipSelected(binding.tvCcTwo, false)
        setSizeChipSelected(binding.tvCcThree, false)
        setSizeChipSelected(binding.tvCcFour, false)
        setSizeChipSelected(binding.tvCcFive, false)
    }

    /**
     * Maps a stored ratio string back to its size and chip, e.g. "16:9" gives 512×288 and
     * tvCcFive; an unknown string changes nothing, and selectedSize keeps its previous value.
     */
    private fun selectSize(size: String) {
        val sizeMap = mapOf(
            "3:4" to SizePaintingEntry(384, 512, "3:4"),
            "9:16" to SizePaintingEntry(288, 512, "9:16"),
            "1:1" to SizePaintingEntry(512, 512, "1:1"),
            "4:3" to SizePaintingEntry(512, 384, "4:3"),
            "16:9" to SizePaintingEntry(512, 288, "16:9")
        )

        val chipMap = mapOf(
            "3:4" to binding.tvCcOne,
            "9:16" to binding.tvCcTwo,
            "1:1" to binding.tvCcThree,
            "4:3" to binding.tvCcFour,
            "16:9" to binding.tvCcFive
        )

        sizeMap[size]?.let {
            selectedSize = it
            chipMap[size]?.let { chip ->
                clearSizeSelection()
                setSizeChipSelected(chip, true)
            }
            LogUtils.logError("自动选中了尺寸: $size")
        }
    }
    /**
     * Searches the adapter's rows first and falls back to typeList, reloading the adapter from it.
     * If neither list has the name, no flag or selectedType changes.
     */
    private fun selectTypeByName(styleName: String) {
        val adapter = typeAdapter
        val dataList = adapter.data as List<TypeEntry>

        // 先检查适配器中的数据
        var index = dataList.indexOfFirst { it.name == styleName }
        LogUtils.logError("index   $index")

        // 如果在适配器中找不到，再检查原始typeList
        if (index < 0) {
            index = typeList.indexOfFirst { it.name == styleName }
            if (index >= 0) {
                // 同时更新适配器和原始列表
                typeList.forEachIndexed { i, item ->
                    item.isSelected = (i == index)
                }
                adapter.setList(typeList)
                adapter.notifyDataSetChanged()

                // 设置选中的风格
                selectedType = typeList[index]
                LogUtils.logError("自动选中了风格(从原始列表): ${selectedType?.name}")
            }
            // Returns here whether or not the fallback found a match, so the adapter-data branch
            // below runs only for a first-pass hit.
            return
        }

        // 如果在适配器中找到了，直接使用适配器的数据
        dataList.forEachIndexed { i, item ->
            item.isSelected = (i == index)
        }
        adapter.notifyDataSetChanged()

        // 设置选中的风格
        selectedType = dataList[index]
        LogUtils.logError("自动选中了风格: ${selectedType?.name}")
    }
    /**
     * Order matters: empty check, then local age and minor filters, and only then the loading
     * popup and the disabled button, so a rejected prompt never reaches the bot.
     */
    private fun checkInputAndGenerate() {
        val content = binding.etInput.text.toString().trim()
        if (content.isEmpty()) {
            DiagnosticUtils.showMessage("请输入描述词")
            return
        }
        val lower = content.lowercase()
        val minorKeywords = listOf(
            "未成年", "未成年人", "学生", "小学生", "中学生", "小孩", "儿童",
            "小朋友", "小女孩", "小男孩"
        )
        val containsMinor = minorKeywords.any { lower.contains(it) }
        // The regexes run on the untrimmed-case original text; "12岁" matches the first, and "年龄
        // 十五" matches the fourth.
        val digitAgePattern = Regex("\\d{1,2}\\s*岁")
        val digitAgePattern2 = Regex("年龄\\s*\\d{1,2}")
        val chineseAgePattern = Regex("[一二三四五六七八九十零〇两]{1,3}\\s*岁")
        val chineseAgePattern2 = Regex("年龄\\s*[一二三四五六七八九十零〇两]{1,3}")
        // Any single match rejects, so the order of the branches does not change the outcome.
        val shouldReject: Boolean = when {
            digitAgePattern.containsMatchIn(content) -> true
            digitAgePattern2.containsMatchIn(content) -> true
            chineseAgePattern.containsMatchIn(content) -> true
            chineseAgePattern2.containsMatchIn(content) -> true
            containsMinor -> true
            else -> false
        }
        if (shouldReject) {
            // The rejected text is cleared before the message appears, so the user must retype it.
            binding.etInput.setText("")
            DiagnosticUtils.showMessage("描述词涉及未成年相关内容，请修改后再试")
            return
        }
        loadingPop?.show()
        // Disabled before the request goes out so repeated taps cannot send another.
        binding.ivCreate.isEnabled = false
        // Asks the bot to answer only with a violation or no-violation verdict, with the user's
        // text appended at the end.
        val prompt = "请对下面的绘画描述做内容合规性审核，只回答“违规”或“不违规”。如果描述中包含政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关的违规内容，请回答“违规”；否则回答“不违规”。描述内容：$content"
        val cid = conversationId
        if (cid == null) {
            val parameters: PAICreateConversationRequest =
                PAICreateConversationRequest.Builder()
                    .botId(botId)
                    .build()
            // The callback is given the activity and the moderation prompt along with the
            // conversation-creation result.
            PAISdk.service().createPAIBotConversation(parameters, CancellableTask(this, prompt))
        } else {
            sendChatMessage(prompt)
        }
    }
    /**
     * Sends the text as one user question in the current conversationId, with streamed replies and
     * history auto-save; the ConnectionState callback holding the activity receives the response.
     */
    fun sendChatMessage(message: String) {
        val messages: MutableList<PAIBotMessage> = java.util.ArrayList<PAIBotMessage>()
        val questionText = PAIBotMessage.buildUserQuestionText(message)
        messages.add(questionText)
        val chatConfigBuilder = PAIBotChatConfig.Builder()
            .botId(botId)
            .conversationId(conversationId)
            .messages(messages)
            .stream(true) // 流式返回
            .autoSaveHistory(true) // 自动保存历史
        val config = chatConfigBuilder.build()
        val free = PAIUnlockModel.Builder("free")
            .mediaConsumeId("")
            .build()
        PAISdk.service().chatPAIBot(free, config,ConnectionState(this))
    }
    private val botId = "YOUR_BOT_ID"
    /**
     * Changes only the chip's background and text color; callers must set selectedSize themselves.
     */
    private fun setSizeChipSelected(view: TextView, selected: Boolean) {
        if (selected) {
            // 选中状态
            view.setBackgroundResource(R.mipmap.bg_chip_sel)
            view.setTextColor(resources.getColor(R.color.white))
        } else {
            // 未选中状态
            view.setBackgroundResource(R.mipmap.bg_chip_unsel)
            // 更换为带背景色的默认文字色（灰色）
            view.setTextColor(resources.getColor(R.color.c_gray_1F2430))
        }
    }
    override fun initLazyData() {}

    private val loginRequestCode: Int=1001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Repeats the submit only when request 1001 returns OK and DeviceInfo reports a logged-in
        // user.
        if (requestCode == loginRequestCode && resultCode == RESULT_OK) {
            if (DeviceInfo.isLoggedIn()) { checkInputAndGenerate() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading popup when the screen leaves the foreground.
        loadingPop?.dismiss()
    }
    override fun showLoading() {
        loadingPop?.show()
    }
    /**
     * Either extra turns on edit mode; if both are present, the painting_id branch wins. That
     * branch fills fields through a LiveData observer, so the data arrives later and is applied
     * again on each emission. The painting_data branch fills them at once.
     */
    override fun initData() {
        binding.icHead.title.text= "绘画创作"

        // 检查是否是编辑模式
        isEditMode = intent.hasExtra("painting_id") || intent.hasExtra("painting_data")

        if (intent.hasExtra("painting_id")) {
            // 编辑模式，加载作品数据
            paintingId = intent.getIntExtra("painting_id", -1)
            viewModel.getPaintingById(paintingId).observe(this) { painting ->
                painting?.let {
                    // 填充数据到界面
                    binding.etInput.setText(it.paintContent)

                    // 根据paintType选择对应的风格
                    if (!it.paintType.isNullOrEmpty()) {
                        selectTypeByName(it.paintType!!)
                    }

                    // 根据paintSize选择对应的尺寸
                    if (!it.paintSize.isNullOrEmpty()) {
                        selectSize(it.paintSize!!)
                    }
                }
            }
        } else if (intent.hasExtra("painting_data")) {
            // 编辑模式，直接从Intent获取完整数据
            val paintingBean = intent.getParcelableExtra<PaintingBean>("painting_data")

            paintingBean?.let {
                // 填充数据到界面
                binding.etInput.setText(it.paintContent)
                // 根据paintType选择对应的风格
                it.paintType?.let { type -> selectTypeByName(type) }

                // 根据paintSize选择对应的尺寸
                it.paintSize?.let { size -> selectSize(size) }
            }
        }
    }
}
