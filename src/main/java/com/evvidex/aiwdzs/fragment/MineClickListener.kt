/*
 * View.OnClickListener for MineFragment entries, with the action fixed by kind; the clicked view
 * is not read. Kinds 0 and 3 start activities from the fragment's activity, and kinds 1 and 2 open
 * agreement pages through AgreementPages. Every other kind shows a toast.
 */
package com.evvidex.aiwdzs.fragment

import android.content.Intent
import com.bumptech.glide.AgreementPages
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.evvidex.aiwdzs.activity.VipShowActivity
import app.diagnostics.DiagnosticUtils

class MineClickListener(val fragment: MineFragment, val kind: Int) :
    android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {

        // Unknown kinds, negative ones included, fall to the toast branch.
        when (kind) {
            0 -> {
                val pop = MineFragment.MSG_ID

                fragment.requireActivity().startActivity(
                    Intent(
                        fragment.requireActivity(),
                        VipShowActivity::class.java
                    )
                )
            }
            1 -> {
                val g = MineFragment.MSG_ID
                // The agreement pages need only a Context, so requireContext is enough here.
                AgreementPages.openUserAgreement(fragment.requireContext())
            }
            2 -> {
                val r = MineFragment.MSG_ID

                AgreementPages.openPrivacyPolicy(fragment.requireContext())

            }
            3 -> {
                val h = MineFragment.MSG_ID


                fragment.requireActivity().startActivity(
                    android.content.Intent(
                        fragment.requireActivity(),
                        CommonPrivacyListActivity::class.java
                    )
                )
            }
            else -> {

                val d = MineFragment.MSG_ID
                // The toast text is fixed, and no version check runs before it is shown.
                DiagnosticUtils.showToast(fragment.requireContext(), 0, "暂无新版本")

            }
        }
    }

}
