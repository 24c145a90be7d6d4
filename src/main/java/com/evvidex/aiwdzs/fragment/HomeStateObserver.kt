/*
 * A single Observer class serves two owners, chosen by kind. target is held as Any and cast inside
 * onChanged, so a target whose type doesn't match kind throws ClassCastException on the first
 * emitted value. The fragment branch turns the value into a bottom padding and then scrolls to the
 * end of the list. The activity branch maps the value to a navigation action.
 */
package com.evvidex.aiwdzs.fragment

import applog.AppLog
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.splash.HomeActivity

// kind 0 updates the home fragment's bottom padding, any other kind navigates the home activity
class HomeStateObserver(val target: Any, val kind: Int) :
    androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // After this smart cast, target is used as HomeFragment for the rest of the
                // branch.
                target as HomeFragment
                // A null or non-Int value counts as height 0, which leaves only the base spacing.
                val keyboardHeight = value as? Int ?: 0

                val p = HomeFragment.REQUEST_NONE

                if (target.isVisible) {
                    target.resources.getDimensionPixelSize(R.dimen.top_spacing)
                    val spacing =
                        target.resources.getDimensionPixelSize(R.dimen.padding_spacing)

                    // For example, padding_spacing of 24px and a keyboard of 600px give a bottom
                    // padding of 624px.
                    val paddingBottom = spacing + keyboardHeight
                    AppLog.logError("设置顶部padding   $paddingBottom")
                    // binding!! assumes the fragment's views still exist when the value arrives.
                    target.binding!!.llBottom.setPadding(
                        target.binding!!.llBottom.paddingLeft,
                        target.binding!!.llBottom.paddingTop,
                        target.binding!!.llBottom.paddingRight,
                        paddingBottom
                    )

                } else {
                    // When the fragment is hidden, the padding drops to 0 rather than to the base
                    // spacing.
                    target.binding!!.llBottom.setPadding(
                        target.binding!!.llBottom.paddingLeft,
                        target.binding!!.llBottom.paddingTop,
                        target.binding!!.llBottom.paddingRight,
                        0
                    )
                }

                // Runs in both visibility cases, after the padding has been set.
                target.scrollToBottom()

            }
            else -> {
                target as HomeActivity

                val pop = HomeActivity.DEFAULT_CODE

                // Any value other than 2, 3 or 4, including null or a non-Int, navigates nowhere,
                // and a null navController also skips navigation.
                when (value as? Int) {
                    2 -> {

                        target.navController?.navigate(R.id.action_home_to_img)

                    }
                    3 -> {
                        target.navController?.navigate(R.id.action_home_to_vip)

                    }
                    4 -> {
                        target.navController?.navigate(R.id.action_home_to_video)
                    }
                }

            }
        }
    }

}
