/*
 * Handles clicks for several screens by choosing an action from opcode and casting first, second
 * and third to the types that action needs. Callers must pass them in the matching order and
 * types, or the click fails with a cast error. Opcode 0 forwards to PopupMenuHolder and opcodes 1
 * and 2 pass a row's item to an adapter's binder or provider. Opcode 3 counts quick taps on a
 * privacy list screen, and any other value toggles a chat message's folded flag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.evvidex.aiwdzs.adapter.ChatAdapter
import com.evvidex.aiwdzs.entry.ChatMessage
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class ClickHandler(val opcode: Int, val first: Any?, val second: Any?, val third: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (opcode) {
            0 -> {
                PopupMenuHolder.onPopupItemClick(first as PopupMenuHolder, second as TextView, third as PopupWindow, v)
            }

            1 -> {
                // A child view's click in a binder adapter: the row's item goes to its binder.
                val holder = first as BaseViewHolder
                val adapter = second as BaseBinderAdapter
                // Header rows are subtracted so the index fits adapter.data: binding position 3
                // with one header gives item 2. An index out of range returns through getOrNull.
                val position = holder.bindingAdapterPosition - adapter.headerLayoutCount
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                val item = adapter.data.getOrNull(position) ?: return
                (third as BaseItemBinder<Any, BaseViewHolder>).onChildClick(holder, v, item, position)
            }

            2 -> {
                // The same for a provider adapter: the row's item goes to its provider.
                val holder = first as BaseViewHolder
                val adapter = second as BaseProviderMultiAdapter<Any>
                // Same header offset and range handling as opcode 1.
                val position = holder.bindingAdapterPosition - adapter.headerLayoutCount
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                val item = adapter.data.getOrNull(position) ?: return
                (third as BaseItemProvider<Any>).onChildClick(holder, v, item, position)
            }

            3 -> {
                // mH holds the tap count and mT the start time of the current counting window; the
                // Ref holders keep both values across clicks that share them.
                val mH = first as Ref.IntRef
                val mT = second as Ref.LongRef
                val context = third as CommonPrivacyListActivity
                val currentTime = System.currentTimeMillis()
                if (mH.element == 0) {
                    mT.element = currentTime
                }
                mH.element += 1
                // The sixth tap within 3000 ms of the window start opens an activity in this app's
                // own package and resets both counters.
                if (mH.element == 6 && currentTime - mT.element <= 3000L) {
                    val intent = Intent()
                    intent.setAction("android.intent.action.oo00OOoooOOO00")
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                    mH.element = 0
                    mT.element = 0
                } else if (currentTime - mT.element > 3000L) {
                    mH.element = 1
                    mT.element = currentTime
                }
            }

            else -> {
                val holder = first as ChatAdapter.AIMessageViewHolder
                val message = second as com.evvidex.aiwdzs.entry.ChatMessage
                val adapter = third as ChatAdapter
                val position = holder.bindingAdapterPosition
                // Flips folded and redraws only that row; a holder no longer bound to a position
                // ignores the click.
                if (position != RecyclerView.NO_POSITION) {
                    message.folded = !message.folded
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
