/*
 * Fetches a markup string on the IO dispatcher and parses it to text. It puts that text into a
 * centered confirm popup, hands the popup to a display helper with the activity, then logs the raw
 * string.
 */
package com.evvidex.aiwdzs.activity

import android.text.Html
import com.bumptech.glide.GlideHelpers
import com.dream.senalib.advanced_popup.CenterConfirmPopup
import com.evvidex.aiwdzs.R
import com.manager.PayManager as AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

internal suspend fun showHtmlPopup(activity2: VipShowActivity){
    val html = withContext(Dispatchers.IO) {
        AppManager.getLoginTypeLabel()
    }
    // A parse failure yields empty content rather than stopping the popup.
    val plainTextContent: CharSequence = html.runCatching {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }.getOrDefault("")
    val popup = CenterConfirmPopup(activity2, R.layout.dialog_we_media_edit).apply {
        setContent(plainTextContent.toString())
        GlideHelpers.showAboveNavigationBar(this, activity2)
    }
    AppLogger.logError("测试: $html")
}
