/*
 * Uses the generic web layout with a plain WebViewClient, so links stay inside the view. The page
 * path is appended straight to NetworkConfig.baseUrl, so that value must end with a slash.
 */
package com.evvidex.aiwdzs.activity

import android.webkit.WebViewClient
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.network.NetworkConfig
import com.dream.common.databinding.ActivityWebBinding

/** The pay agreement: the backend's page. */
class PrivacyActivity : BaseActivity<ActivityWebBinding>() {
    override fun initView() {
        title = "支付协议"
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(NetworkConfig.baseUrl + "page/pay")
    }
}
