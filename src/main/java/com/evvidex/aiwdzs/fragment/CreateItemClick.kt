/*
 * Routes a tap on a creation grid item to a tool screen chosen by the fixed index given at
 * construction. On each call the index picks one of nine named tools, and any unmatched index
 * falls through to the word tool. Review mode is checked first, then VIP state, and the VIP page
 * is started instead only when both are false. The class is a plain (View) -> Unit function, so it
 * fits anywhere a Kotlin click lambda is expected, and the tapped view is never read. Both gates
 * are read at tap time rather than at construction, so a user who becomes VIP gets the tool on the
 * next tap without the listener being rebuilt.
 */
package com.evvidex.aiwdzs.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.core.util.UiUtils
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.activity.ArticleRewritingActivity
import com.evvidex.aiwdzs.activity.DailyReportsActivity
import com.evvidex.aiwdzs.activity.FestivalGreetingsActivity
import com.evvidex.aiwdzs.activity.LetterRedBookActivity
import com.evvidex.aiwdzs.activity.MomentsActivity
import com.evvidex.aiwdzs.activity.VideoPlanningActivity
import com.evvidex.aiwdzs.activity.VipShowActivity
import com.evvidex.aiwdzs.activity.VlogActivity
import com.evvidex.aiwdzs.activity.WeMediaActivity
import com.evvidex.aiwdzs.activity.WeiboContentActivity
import com.evvidex.aiwdzs.activity.WordToolActivity
import vip.VipState

// Each index opens one creation tool; outside review mode, non-VIP users get the VIP page instead.
class CreateItemClick(
    val fragment: CreateFragment,
    val index: Int
) : (View) -> Unit {
    /**
     * The fragment's activity is fetched only inside the chosen path; requireActivity throws
     * IllegalStateException if the fragment is detached when the tap arrives, so a late tap fails
     * there instead of starting a screen.
     */
    override fun invoke(view: View) {
        // The numbers here fix which grid cell maps to which tool, so reordering the grid without
        // changing these cases opens the wrong screen.
        when (index) {
            0 -> {
                // When review mode is on, VipState is never queried and the tool opens for every
                // user.
                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    // Each start call passes the same activity as the first and third arguments
                    // along with a fixed label string, and only the target class differs between
                    // branches.
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, DailyReportsActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, DailyReportsActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    // For example, index 0 with review mode off and isVip false ends here, so the
                    // user sees the VIP page instead of the daily report tool.
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            // Index 1 uses the same three-way gate, with WeMediaActivity as the unlocked target.
            1 -> {
                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, WeMediaActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, WeMediaActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            // Index 2 follows the same pattern for LetterRedBookActivity.
            2 -> {
                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, LetterRedBookActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, LetterRedBookActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            // Index 3 unlocks MomentsActivity under the same review-or-VIP rule.
            3 -> {
                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, MomentsActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, MomentsActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            // Index 4 gates WeiboContentActivity in the same way as the earlier cases.
            4 -> {

                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, WeiboContentActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, WeiboContentActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            // Index 5 gates VideoPlanningActivity with the same checks.
            5 -> {

                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VideoPlanningActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VideoPlanningActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            // Index 6 gates VlogActivity with the same checks.
            6 -> {

                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VlogActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VlogActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            // Index 7 gates ArticleRewritingActivity, again falling back to the VIP page for
            // non-VIP users outside review mode.
            7 -> {
                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, ArticleRewritingActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, ArticleRewritingActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            // Index 8 is the last explicit case and gates FestivalGreetingsActivity.
            8 -> {
                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, FestivalGreetingsActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, FestivalGreetingsActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }

            else -> {
                // Any index outside 0 to 8, such as 9 or -1, reaches this branch and is treated as
                // the word tool, so an out-of-range index still opens a screen.
                if (AdManager.isReviewMode()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, WordToolActivity::class.java)
                } else if (VipState.isVip()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, WordToolActivity::class.java)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    // As in every other branch, a non-VIP user outside review mode is sent to the
                    // VIP page, and the requested tool is not opened.
                    UiUtils.startActivityFor(activity, "requireActivity(...)", activity, VipShowActivity::class.java)
                }
            }
        }
    }
}
