/*
 * Sends every click to one of sixteen branches chosen by opCode, so that one listener class serves
 * image, markdown, face swap, video, adapter row, snackbar, chat copy, permission dialog, banner
 * and login views. target and host are stored untyped and cast inside the chosen branch. A pair
 * built with the wrong types therefore fails with ClassCastException only when it is clicked. Any
 * opCode outside 0 to 14 goes to the login branch.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder.MarkdownHelper
import com.bytedance.sdk.pai.core.widget.faceswap.f
import com.bytedance.sdk.pai.model.PAIFaceSwapTplCfg
import com.bytedance.sdk.pai.model.VideoTaskCache
import com.bytedance.sdk.pai.model.video.PAIVideoTplCfg
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.ProviderRowClicks
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.evvidex.aiwdzs.adapter.ChatAdapter
import com.evvidex.aiwdzs.entry.ChatMessage
import com.evvidex.aiwdzs.fragment.AdapterCallback
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.request.ChainTask
import com.zhpan.bannerview.BaseBannerAdapter
import app.garlenor.databinding.ActivityLoginBinding
import oooO0OOOoo.ui.AgreementPopup as AgreementLogin
import oooO0OOOoo.ui.LoginActivity

/**
 * opCode picks the branch in onClick, and that branch sets the types it expects target and host to
 * have, so whoever creates the listener must pass a matching pair.
 */
class DispatchingClickListener(@JvmField val opCode: Int, @JvmField val target: Any?, @JvmField val host: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opCode) {
            // This branch and the other one-line branches only cast target and host and pass them,
            // with the clicked view and in that order, to a static handler.
            0 -> ImageActionHelper.handleClick(target as ImageActionHelper, host as ImageView, view)
            1 -> MarkdownHelper.handleClick(target as com.alralin.sdk.ai_common.core.bot.recyclerview.b, host as MarkdownHelper, view)
            2 -> MarkdownHelper.showMenu(target as MarkdownHelper, host as PopupWindow, view)
            3 -> com.bytedance.sdk.pai.core.widget.faceswap.a_2.a_3.oOooOęoOooOၑę(
                target as com.bytedance.sdk.pai.core.widget.faceswap.a_2.a_3, host as PAIFaceSwapTplCfg, view)
            4 -> f.a_2.oOooOęoOooOၑę(target as f, host as Bitmap, view)
            5 -> com.bytedance.sdk.pai.core.widget.video.e.a_2.oOooOęoOooOၑę(
                target as VideoTaskCache, host as com.bytedance.sdk.pai.core.widget.video.e, view)
            6 -> com.bytedance.sdk.pai.core.widget.video.f.a_2.oOooOęoOooOၑę(
                target as com.bytedance.sdk.pai.core.widget.video.f.a_2, host as PAIVideoTplCfg, view)
            7 -> {
                // A row's click in a binder adapter: its item goes to the binder that drew it.
                val holder = target as BaseViewHolder
                val adapter = host as BaseBinderAdapter
                // bindingAdapterPosition counts header rows but adapter.data does not, so position
                // 3 with one header reads data[2].
                val position = holder.bindingAdapterPosition - adapter.headerLayoutCount
                // A holder that is being removed or is not yet bound reports NO_POSITION, and its
                // click is dropped.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // getOrNull returns null for an index past the data, and such clicks are dropped
                // as well.
                val item = adapter.data.getOrNull(position) ?: return
                // The binder is looked up by the holder's view type, so the binder that built this
                // row handles the click.
                adapter.getItemBinder(holder.itemViewType).onClick(holder, view, item, position)
            }
            8 -> ProviderRowClicks.onClick(target as BaseViewHolder, host as BaseProviderMultiAdapter<*>, view)
            9 -> {
                // A snackbar's action: the action runs, then the bar goes away.
                (host as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
            10 -> {
                // A null callback makes the click do nothing.
                val copyListener = target as AdapterCallback?
                val message = host as ChatMessage
                val i = ChatAdapter.AIMessageViewHolder.flag
                if (copyListener != null) {
                    val content = message.content
                    val fragment: Fragment = copyListener.fragment
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    val clipboardManager = fragment.requireContext().getSystemService("clipboard") as ClipboardManager
                    // The message content becomes the clip's plain text, and a short toast
                    // follows.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied Text", content))
                    Toast.makeText(fragment.requireContext(), "\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show()
                }
            }
            11 -> {
                val multiItemTypeAdapter = target as MultiItemTypeAdapter<*>
                val viewHolder = host as ViewHolder
                // With no item listener set, the click is ignored; with two header rows,
                // adapterPosition 4 reaches onItemClick as 2.
                if (multiItemTypeAdapter.itemClickListener != null) {
                    // Position without the header rows
                    val position = viewHolder.adapterPosition - multiItemTypeAdapter.headers.size()
                    multiItemTypeAdapter.itemClickListener!!.onItemClick(position)
                }
            }
            12 -> com.alralin.sdk.ai_common.core.bot.recyclerview.e.oOooOęoOooOၑę(
                target as com.alralin.sdk.ai_common.core.bot.recyclerview.e, host as AIMessage, view)
            13 -> {
                val rationaleDialog = target as RationaleDialog
                val chainTask = host as ChainTask
                // The dialog closes before the chain task finishes.
                rationaleDialog.dismiss()
                chainTask.finish()
            }
            14 -> {
                val baseBannerAdapter = target as BaseBannerAdapter<*>
                val baseViewHolder = host as com.zhpan.bannerview.BaseViewHolder<*>
                baseViewHolder.getAdapterPosition()
            }
            else -> {
                val loginActivity = target as LoginActivity
                val basePopupView: BasePopupView = host as AgreementLogin
                val i2 = AgreementLogin.DEFAULT_FLAG
                val i3 = LoginActivity.DEFAULT_FLAG
                val activityLoginBinding = loginActivity.binding as ActivityLoginBinding
                // The agreement box is checked before the popup closes and before doLogin runs
                // with the activity's current loginType.
                activityLoginBinding.cbAgreement.setChecked(true)
                basePopupView.dismiss()
                loginActivity.doLogin(loginActivity.loginType)
            }
        }
    }
}
