/*
 * Runs the action for a row of the review-mode "mine" screen, selected by the `position` fixed at
 * construction. Positions 0 to 3 each start an activity from the fragment's host activity: query
 * creation, painting history, VIP management and video history. Any other position builds an
 * `AppHelper` for the current context and shows a `PutInfoPop`. Being a `(View) -> Unit`, it can
 * be passed wherever a click lambda is expected.
 */
package com.evvidex.aiwdzs.fragment

import android.content.Intent
import android.view.View
import oooO0OOOoo.ui.VipManagerActivity
import com.evvidex.aiwdzs.activity.PaintingHistoryActivity
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.activity.VideoHistoryActivity
import com.evvidex.aiwdzs.pop.PutInfoPop
import com.lxj.xpopup.core.BasePopupView
import app.device.identity.AppHelper

class ReviewMineItemAction(
    val fragment: Tab4MineReviFragment,
    val position: Int
) : (View) -> Unit{
    override fun invoke(view: View) {
        when(position) {
            0 -> fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireActivity(),
                    QueryCreationActivity::class.java
                )
            )
            1 -> fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireActivity(),
                    PaintingHistoryActivity::class.java
                )
            )
            2 -> fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireActivity(),
                    VipManagerActivity::class.java
                )
            )
            3 -> fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireActivity(),
                    VideoHistoryActivity::class.java
                )
            )
            else -> {
                // The popup shows the configuration held by the builder's `popupInfo`, so the
                // assignment must come before `show()`.
                val builder = AppHelper(fragment.requireContext())
                val popup: BasePopupView = PutInfoPop(fragment.requireContext())
                // 把构建器的弹窗配置交给弹窗后显示
                popup.popupInfo = builder.popupInfo
                popup.show()
            }
        }
    }
}
