package com.dream.common.ui.activity

import android.webkit.WebViewClient
import com.bytedance.sdk.commonsdk.biz.proguard.ai.listener.TouchDispatcher
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityWebBinding

/** Shows the page at the extra "url", titled by the extra "title". */
class WebActivity : BaseActivity<ActivityWebBinding>() {
    /** Set once the user touches the page. */
    @JvmField
    var userTouched = false

    override fun initView() {
        binding.webView.setOnTouchListener(TouchDispatcher(this, 2))
        title = intent.getStringExtra("title")
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
