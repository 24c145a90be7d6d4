/*
 * Click handler for MineFragment rows, written as a function (View) -> Unit so it can be passed
 * where a function-typed callback is expected. kind is fixed at construction and picks the action,
 * and the clicked view is never read. Most kinds start an activity with an explicit Intent from
 * the fragment's activity. Kind 1 shows a PutInfoPop, and kinds 3 and 4 share the same upgrade
 * dialog, which review mode suppresses.
 */
package com.evvidex.aiwdzs.fragment

import oooO0OOOoo.ui.VipManagerActivity
import android.content.Intent
import android.view.View
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.activity.PaintingHistoryActivity
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.activity.VideoHistoryActivity
import com.evvidex.aiwdzs.pop.PutInfoPop
import com.lxj.xpopup.core.BasePopupView
import app.device.identity.AppHelper

class MineActionHandler(val fragment: MineFragment, val kind: Int) :
    (View) -> Unit {

    override fun invoke(it: View) {

        // Any kind outside 0 to 5, negative values included, falls through to the video history
        // screen.
        when (kind) {
            0 -> {
                val i = MineFragment.MSG_ID

                // requireActivity throws if the fragment is detached when the click arrives, and
                // this holds for every branch.
                fragment.requireActivity().startActivity(
                    Intent(
                        fragment.requireActivity(),
                        QueryCreationActivity::class.java
                    )
                )
            }
            1 -> {
                val t = MineFragment.MSG_ID

                val builder = AppHelper(fragment.requireContext())
                // The popup gets its settings from a fresh AppHelper. They must be assigned
                // before show().
                val popupView: BasePopupView = PutInfoPop(fragment.requireContext())
                popupView.popupInfo = builder.popupInfo
                popupView.show()
            }
            2 -> {
                val x = MineFragment.MSG_ID

                fragment.requireActivity().startActivity(
                    Intent(
                        fragment.requireActivity(),
                        PaintingHistoryActivity::class.java
                    )
                )
            }
            3 -> {
                val z = MineFragment.MSG_ID

                // In review mode the click does nothing; otherwise the fragment shows its upgrade
                // dialog.
                if (!AdManager.isReviewMode()) {
                    fragment.showUpgradeDialog()
                }


            }
            4 -> {
                val o = MineFragment.MSG_ID

                // Same as kind 3, so both rows react the same way.
                if (!AdManager.isReviewMode()) {
                    fragment.showUpgradeDialog()
                }
            }
            5 -> {
                val b = MineFragment.MSG_ID

                fragment.requireActivity()
                    .startActivity(Intent(fragment.requireActivity(), VipManagerActivity::class.java))
            }
            else -> {
                val choose = MineFragment.MSG_ID
                fragment.requireActivity().startActivity(
                    Intent(
                        fragment.requireActivity(),
                        VideoHistoryActivity::class.java
                    )
                )
            }
        }
    }

}
