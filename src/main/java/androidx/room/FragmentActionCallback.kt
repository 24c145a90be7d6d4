/*
 * On confirm, clears the chat through ClearTagLogic with the fragment's adapter and shimmer view,
 * and drops the stored conversation id.
 */
package androidx.room

import com.evvidex.aiwdzs.fragment.ClearTagLogic
import com.evvidex.aiwdzs.fragment.HomeFragment

/** Run when the chat's delete-messages popup is confirmed: the chat is cleared as by its clean button. */
class FragmentActionCallback(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is no longer attached when the popup confirms.
        ClearTagLogic.performAdClear(
            activity = fragment.requireActivity(),
            chatAdapter = fragment.chatAdapter,
            shimmer = fragment.binding.shimmer,
            onConversationClear = { fragment.conversationId = null },
        )
    }
}
