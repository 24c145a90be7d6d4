/*
 * Clears the chat only once the interstitial's callback fires, bundling the list, shimmer and
 * conversation reset into one step.
 */
package com.evvidex.aiwdzs.fragment

import android.app.Activity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.adapter.ChatAdapter
import extensions.hide
import io.supercharge.shimmerlayout.ShimmerLayout

object ClearTagLogic {
    /** After the clear-chat interstitial, empties the chat and forgets the conversation. */
    fun performAdClear(
        activity: Activity,
        chatAdapter: ChatAdapter,
        shimmer: ShimmerLayout,
        onConversationClear: () -> Unit,
    ) {
        AdManager.showHalfScreenAd("interstitial_ad_on_clear", activity) {
            // The list is emptied before the notify so the adapter redraws it empty; a full notify
            // is used because every row went.
            chatAdapter.messageList.clear()
            chatAdapter.notifyDataSetChanged()
            shimmer.hide()
            onConversationClear()
        }
    }
}
