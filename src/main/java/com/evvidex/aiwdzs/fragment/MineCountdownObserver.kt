/*
 * Turns each countdown state into MineFragment's sale banner display: running and paused states
 * write the remaining time, formatted by the fragment's formatCountdown, into tvLimit after a 限时
 * prefix, while finished, idle and any other state hide rlSale.
 */
package com.evvidex.aiwdzs.fragment

import com.evvidex.aiwdzs.service.CountdownFinished
import com.evvidex.aiwdzs.service.CountdownIdle
import com.evvidex.aiwdzs.service.CountdownObserver
import com.evvidex.aiwdzs.service.CountdownPaused
import com.evvidex.aiwdzs.service.CountdownRunning
import com.evvidex.aiwdzs.service.CountdownState
import views.hide

class MineCountdownObserver(private val fragment: MineFragment) : CountdownObserver() {

    override fun onCountdownUpdated(state: CountdownState) {
        // Only the finished branch rewrites tvLimit among the hiding branches; idle and unmatched
        // states leave the last text in place.
        when (state) {
            is CountdownRunning -> {
                fragment.binding.tvLimit.text = "限时 " + fragment.formatCountdown(state.remainingMillis)
            }
            is CountdownFinished -> {
                // 倒计时结束，隐藏倒计时布局
                fragment.binding.tvLimit.text = "限时 00:00:00"
                // The text is zeroed before hiding, so the banner reads 00:00:00 if it is shown
                // again before the next update.
                fragment.binding.rlSale.hide()
            }
            is CountdownPaused -> {
                fragment.binding.tvLimit.text = "限时 " + fragment.formatCountdown(state.remainingMillis)
            }
            is CountdownIdle -> {
                // 空闲状态，确保倒计时布局隐藏
                fragment.binding.rlSale.hide()
            }
            else -> {
                // 其他状态，隐藏倒计时布局
                fragment.binding.rlSale.hide()
            }
        }
    }
}
