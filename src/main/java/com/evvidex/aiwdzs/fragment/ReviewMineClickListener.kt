/*
 * Handles taps on the review-mode "mine" list. The fixed `position` picks the action: 0 opens the
 * user agreement, 1 the privacy policy, 2 the privacy list screen, and any other value shows a "no
 * new version" toast.
 */
package com.evvidex.aiwdzs.fragment

import android.content.Intent
import android.view.View
import com.bumptech.glide.GlideHelpers
import com.dream.common.ui.activity.CommonPrivacyListActivity
import app.diagnostics.DiagnosticUtils

class ReviewMineClickListener(
    val fragment: Tab4MineReviFragment,
    val position: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (position) {
            0 -> GlideHelpers.openUserAgreement(fragment.requireContext())
            1 -> GlideHelpers.openPrivacyPolicy(fragment.requireContext())
            2 -> fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireActivity(),
                    CommonPrivacyListActivity::class.java
                )
            )

            else -> DiagnosticUtils.showToast(fragment.requireContext(), 0, "暂无新版本")
        }
    }
}
