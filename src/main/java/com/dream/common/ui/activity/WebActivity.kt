/*
 * Opens the page named by the intent extras in a WebView. Its touches go to a TouchDispatcher and
 * its page events go to MultiModeWebViewClient, both built with this activity and mode 2.
 */
package com.dream.common.ui.activity

import BribeDex.MultiModeWebViewClient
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
        // Mode 2 injects the page's scroll hook once a page finishes.
        binding.webView.webViewClient = MultiModeWebViewClient(this, 2)
        // A missing url extra becomes an empty string rather than null.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
