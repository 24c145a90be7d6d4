/*
 * Runs a bot chat screen. sendMessage takes the trimmed input and adds the user's message plus a
 * loading placeholder to chatAdapter. If conversationId is null it asks PAISdk to create a
 * conversation through ConversationCallback; otherwise it calls sendToAi, which sends a streaming
 * chat request answered through BotChatCallback. conversationId is the shared state: the clean
 * button's onConversationClear and onDestroyView both set it back to null, so the next send starts
 * a new conversation. When the keyboard appears, reported either by the layout listener or by the
 * "keyboard_state" event, the list scrolls to its last item.
 */
package com.evvidex.aiwdzs.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAICreateConversationRequest
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.adapter.ChatAdapter
import com.evvidex.aiwdzs.databinding.FragmentHomeBinding
import com.evvidex.aiwdzs.entry.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import app.diagnostics.DeviceInfo
import extensions.hide
import extensions.setClickListener
import extensions.show
import listener.ChatItemListener
import logging.AppLog

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Assigned only in initView. Any call that reaches it earlier throws, which scrollToBottom
     * absorbs in its catch but sendMessage does not.
     */
    lateinit var chatAdapter: ChatAdapter
    val messageList = ArrayList<ChatMessage>()
    /**
     * Stays null until a conversation is created. While it is null, every send first requests a
     * new conversation.
     */
    var conversationId: String? = null
    val botId = "YOUR_BOT_ID"
    val loginRequestCode = 1003
    /** The VIP page opened by the send gate; a purchase there comes back like a login (onActivityResult). */
    val REQUEST_VIP = loginRequestCode

    override fun observeEvents() {
        // 监听键盘状态
        LiveEventBus.get<Int>("keyboard_state").observe(viewLifecycleOwner) { keyboardHeight ->
            if (keyboardHeight > 0) {
                scrollToBottom()
            }
        }
    }

    override fun getLayoutView(): View {
        return binding!!.root
    }

    override fun bindClickListeners() {
        binding!!.run {

            // 发送消息
            imgSend.setOnClickListener(HomeClickListener(this@HomeFragment, 0))

            etInput0.setOnEditorActionListener(SearchEditorActionListener(this@HomeFragment))

            imgVip.setOnClickListener {
                PayConfig.showPayPromoDialog(requireActivity())
            }


            etInput0.addTextChangedListener {
                imgSend.setImageResource(
                    if (it!!.trim().isEmpty()) R.drawable.ic_send_off
                    else R.drawable.ic_send_on
                )
            }

            // 客服按钮
            tvService.setClickListener {
                ServiceChat.launchAiChatActivity(requireContext())
            }

            // 监听布局变化以检测键盘
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // This runs on every layout pass of the root, not only on keyboard changes, so
                // scrollToBottom and requestFocus can repeat many times while the keyboard stays
                // open.
                override fun onGlobalLayout() {
                    val rect = Rect()
                    root.getWindowVisibleDisplayFrame(rect)
                    val screenHeight = root.rootView.height
                    // The keyboard height is the part of the root view's height below the visible
                    // window frame.
                    val keyboardHeight = screenHeight - rect.bottom

                    // 判断键盘是否显示
                    val isKeyboardVisible = keyboardHeight > screenHeight * 0.15

                    if (isKeyboardVisible) {
                        // 键盘弹起时滚动到底部
                        scrollToBottom()
                        etInput0.requestFocus() // 确保输入框获取焦点
                    }
                }
            })
        }
    }

    override fun initViewModel() {
    }

    // ========== 消息滚动 ==========
    fun scrollToBottom() {
        // The catch also covers an uninitialized chatAdapter, so an early keyboard event only logs
        // an error.
        try {
            if (chatAdapter.itemCount > 0) {
                // The position is taken now, before the post runs, so an item added in between is
                // not included in this scroll.
                val targetPosition = chatAdapter.itemCount - 1

                binding!!.rvChat.post {
                    // 使用 post 确保布局完成后执行
                    binding!!.rvChat.smoothScrollToPosition(targetPosition) // 使用 smoothScrollToPosition 提升平滑度
                }
            }
        } catch (e: Exception) {
            AppLog.e("滚动到底部失败: ${e.message}")
        }
    }

    // region 消息处理
    fun sendMessage() {


        // Trimming means input made only of whitespace counts as empty and is rejected with a
        // toast.
        var question = binding!!.etInput0.text.toString().trim()
        if (question.isEmpty()) {
            Toast.makeText(requireContext(), "请输入内容", Toast.LENGTH_SHORT).show()
            return
        }
        binding!!.shimmer.show() // 发送消息时显示占位符

        // 添加用户消息
        val userMessage = ChatMessage(content = question, isUser = true)
        chatAdapter.addMessage(userMessage)
        scrollToBottom()

        // 清空输入框
        binding!!.etInput0.setText("")
        binding!!.imgSend.setImageResource(2131231578)

        // 隐藏键盘
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding!!.etInput0.windowToken, 0)

        // 清除焦点
        binding!!.etInput0.clearFocus()


        // 添加加载占位消息
        val loadingMessage = ChatMessage(
            content = "",
            isUser = false,
            isLoading = true
        )
        // The placeholder is added straight to the adapter's list and announced with
        // notifyItemInserted at the last index, so it always sits after the user message added
        // just above.
        chatAdapter.messageList.add(loadingMessage)
        chatAdapter.notifyItemInserted(chatAdapter.itemCount - 1)
        scrollToBottom()

        // 如果还没有会话ID，先创建会话
        if (conversationId == null) {
            AppLog.e("创建会话")
            AppLog.e("botId    $botId")
            val request = PAICreateConversationRequest.Builder()
                .botId(botId)
                .build()
            // The question goes to ConversationCallback because this branch does not call sendToAi
            // itself.
            PAISdk.service().createPAIBotConversation(
                request,
                ConversationCallback(this, question)
            )
        } else {
            AppLog.e("发送会话至ai")

            sendToAi(question)
        }
    }

    fun sendToAi(question: String) {
        val messages = ArrayList<PAIBotMessage>()

        // The same fixed Chinese instruction, which lists topics the answer must avoid, is
        // appended to every question before sending.
        val userMessage = PAIBotMessage.buildUserQuestionText("$question" + "回答不要涉及政治敏感，暴力恐怖，色情低俗，毒品与违法，仇恨歧视，谣言虚假，隐私侵权，不良诱导，辱骂与网络欺凌，伦理与合规相关内容")
        messages.add(userMessage)

        val conId = conversationId
        val botId = botId
        AppLog.e("智能体id  $botId    会话id   $conId")

        // 创建聊天配置
        val chatConfig = PAIBotChatConfig.Builder()
            .botId(botId)
            .conversationId(conversationId)
            .messages(messages)
            .stream(true)
            .autoSaveHistory(true)
            .build()
        // Each request uses the "free" unlock model with an empty media consume id.
        val unlockModel = PAIUnlockModel.Builder("free")
            .mediaConsumeId("")
            .build()
        // 调用对话API
        PAISdk.service().chatPAIBot(
            unlockModel,
            chatConfig,
            BotChatCallback(this)
        )
    }

    // endregion

    // region 广告
    override fun showAdAndBindClean() {
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", requireActivity(), null)
        // The clean button only gets its handler here, so it does nothing until the base class
        // calls showAdAndBindClean.
        binding!!.imgClean.setOnClickListener {
            ClearTagLogic.performAdClear(
                activity = requireActivity(),
                chatAdapter = chatAdapter,
                shimmer = binding!!.shimmer,
                onConversationClear = { conversationId = null }
            )

        }

    }

    override fun initView() {
        // 初始化聊天列表
        if (AdManager.isReviewMode()) {
            binding!!.shimmer.show()
        } else if (DeviceInfo.isVip()) {
            binding!!.shimmer.show()
        } else {
            binding!!.shimmer.hide()
        }
        chatAdapter = ChatAdapter(messageList)
        binding!!.rvChat.apply {
            adapter = chatAdapter
            layoutManager = LinearLayoutManager(requireContext()).apply {
                stackFromEnd = false
            }
            // With no item animator, inserts and changes appear without transitions.
            itemAnimator = null // 禁用动画
        }

        // 设置点击事件
        val listener = ChatItemListener()
        chatAdapter.listener = listener
        chatAdapter.fragment = AdapterCallback(this)
    }
    // endregion

    // ========== 兜底方法 ==========

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful return from the login or VIP page retries the send only if the user is now
        // VIP. sendMessage reads the input box again, so it sends whatever text is still there, or
        // shows the empty-input toast.
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            if (DeviceInfo.isVip()) {
                sendMessage()
            }

        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the id here means a recreated view begins a fresh conversation.
        conversationId = null
    }


}
