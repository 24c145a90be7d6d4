/*
 * Lists the calls a chat page's screen must answer so that other code can drive its state,
 * progress, items, titles, mode and keyboard without knowing its view type. getHostActivity may
 * return null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener

import android.app.Activity
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage

interface ChatPageView {
    fun showPageState(state: Int)
    fun setPageProgress(progress: Int, total: Int)
    fun showMessage(message: String)
    fun recordEvent(event: String, detail: String, time: Long)
    fun showItems(items: List<AIMessage?>)
    fun removeItemAt(position: Int)
    fun setTitle(title: String?)
    fun setSubtitle(subtitle: String?)
    fun setMode(mode: Int)
    fun refreshPage()
    fun showEmptyView()
    fun hideKeyboard()
    fun getHostActivity(): Activity?
}
