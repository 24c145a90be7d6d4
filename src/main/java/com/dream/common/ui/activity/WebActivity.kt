package com.dream.common.ui.activity

import android.webkit.WebViewClient
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityWebBinding

/** Shows the page at the extra "url", titled by the extra "title". */
class WebActivity : BaseActivity<ActivityWebBinding>() {
    override fun initView() {
        title = intent.getStringExtra("title")
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
