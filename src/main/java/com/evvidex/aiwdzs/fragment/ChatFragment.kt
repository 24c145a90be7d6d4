/*
 * Lets the chat list reach its screen only through these two callbacks, as AdapterCallback does.
 */
package com.evvidex.aiwdzs.fragment

/** What the chat list asks of its screen for a reply's two action buttons. */
interface ChatFragment {
    fun updateMsgFavor(content: String, type: Int)

    fun completionTime(position: Int)
}
