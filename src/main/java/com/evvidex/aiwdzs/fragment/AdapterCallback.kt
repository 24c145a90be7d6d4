/*
 * Answers the chat list's two reply buttons for a HomeFragment: copying puts the given text on the
 * clipboard under the label AI and confirms with a short toast, while deleting is handed to
 * HomeClickListener as if its view had been clicked.
 */
package com.evvidex.aiwdzs.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** The chat screen's answers to the reply buttons: copy the reply, delete the messages. */
class AdapterCallback(val fragment: HomeFragment) : ChatFragment {

    override fun updateMsgFavor(content: String, type: Int) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val context = fragment.requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("AI", content))
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
    }

    /** The reply's delete button: the delete-messages popup of [HomeClickListener]. */
    override fun completionTime(position: Int) {
        HomeClickListener(fragment, 2).onClick(null)
    }
}
