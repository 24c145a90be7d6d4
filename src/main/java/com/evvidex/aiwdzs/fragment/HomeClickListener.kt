/*
 * Handles taps on home screen controls and acts on a fixed index chosen at construction. Index 0
 * sends the fragment's message when review mode is on or the user is VIP, and otherwise starts the
 * VIP page for a result. Index 1 always starts the VIP page for a result. Any other index opens a
 * delete-message popup that is wired back to the fragment through a callback.
 */
package com.evvidex.aiwdzs.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.room.FragmentActionCallback
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.activity.VipShowActivity
import com.evvidex.aiwdzs.pop.DelMessagePop
import com.lxj.xpopup.core.BasePopupView
import app.device.identity.AppHelper
import popupconfig.PopupConfig
import vip.VipState

class HomeClickListener(val fragment: HomeFragment, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                if (AdManager.isReviewMode()) {
                    fragment.sendMessage()
                } else if (VipState.isVip()) {
                    fragment.sendMessage()
                } else {
                    val context: Context = fragment.requireContext()
                    // The REQUEST_VIP code lets the fragment recognise this result when it handles
                    // activity results.
                    fragment.startActivityForResult(Intent(context, VipShowActivity::class.java), fragment.REQUEST_VIP)
                }
            }

            1 -> {
                val context: Context = fragment.requireContext()
                fragment.startActivityForResult(Intent(context, VipShowActivity::class.java), fragment.REQUEST_VIP)
            }

            else -> {
                val appHelper = AppHelper(fragment.requireContext())
                val popupContext: Context = fragment.requireContext()
                val callback = FragmentActionCallback(fragment, 7)
                // Show the delete-message popup with the settings built by the helper.
                val popupView: BasePopupView = DelMessagePop(popupContext, callback)
                // The helper's value is cast with as, so anything that is not a PopupConfig throws
                // ClassCastException here, and the config is assigned before show().
                popupView.popupInfo = appHelper.planCallback as PopupConfig
                popupView.show()
            }
        }
    }
}
