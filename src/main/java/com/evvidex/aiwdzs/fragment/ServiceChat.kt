/*
 * Starts WebActivity with the customer-service address taken from the app config and a fixed
 * title, so the page shown changes with the config alone.
 */
package com.evvidex.aiwdzs.fragment

import android.content.Context
import android.content.Intent
import com.dream.common.adn.AdManager
import com.dream.common.ui.activity.WebActivity

object ServiceChat {
    /** Opens the customer-service page named by the app config ("service_url"). */
    fun launchAiChatActivity(context: Context) {
        val intent = Intent(context, WebActivity::class.java)
            .putExtra("url", AdManager.queryExtInfo("service_url"))
            .putExtra("title", "在线客服")
        context.startActivity(intent)
    }
}
