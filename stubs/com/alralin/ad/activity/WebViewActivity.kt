// Stand-in for the closed ad SDK's landing page: shows the ad's "url" in a WebView; a download
// started in the page goes to the ad downloader under the ad's "adId".
package com.alralin.ad.activity

import ad.download.DownloadStarter
import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.webViewClient = WebViewClient()
        webView.setDownloadListener(DownloadStarter(this, intent.getLongExtra("adId", 0L)))
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
