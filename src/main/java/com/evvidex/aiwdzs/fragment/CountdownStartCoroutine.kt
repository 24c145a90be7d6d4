/*
 * Loads the product list off the main thread, decides whether the sale banner (`rlSale`) is shown,
 * and makes sure `CountdownController` is running a countdown. A countdown that is already running
 * is reused. Otherwise the end time saved per calendar day in `vip_prefs` decides whether to start
 * a fresh countdown, resume the remaining time or cancel it. After that the lifecycle observer is
 * re-registered. Shimmer handling and `refreshVipState` run after the labelled block, and any
 * exception in the body is logged rather than thrown.
 */
package com.evvidex.aiwdzs.fragment

import android.content.Context
import androidx.core.content.SharedHelpers
import app.api.ApiClient
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.service.CountdownRunning
import com.evvidex.aiwdzs.service.CountdownController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger
import util.ViewUtils

/**
 * 启动倒计时协程
 */
internal suspend fun MineFragment.startCountdown() {
    try {
        // 提前结束时仍会执行下方的骨架屏处理
        run setup@{
            // A failed fetch stores null here, so the next check finds no goods and hides the
            // banner.
            goodsInfo = withContext(Dispatchers.IO) {
                try {
                    ApiClient.shared.fetchProfile()
                } catch (e: Exception) {
                    SharedHelpers.log("获取商品信息失败: ", e.message)
                    null
                }
            }

            // The banner is only considered when some item has `reducedSwitch` exactly true; a
            // null flag does not match.
            val goods = goodsInfo?.firstOrNull { it.reducedSwitch == true }
            if (goods == null) {
                ViewUtils.hide(binding!!.rlSale)
                return@setup
            }

            if (!AdManager.isReviewMode()) {
                ViewUtils.show(binding!!.rlSale)
            }

            // The countdown length is taken from the third item (index 2), not from the matched
            // `goods`. With fewer than three items, setup ends and leaves the banner as already
            // set.
            val selectedPlan = goodsInfo!!.getOrNull(2) ?: return@setup
            val timeLong = selectedPlan.limitTime
                ?.toLong() ?: return@setup

            // `limitTime` is treated as seconds (it is multiplied by 1000 below). A limit of 60 or
            // less hides the banner and starts no countdown.
            if (timeLong <= 60) {
                ViewUtils.hide(binding!!.rlSale)
                return@setup
            }

            // 获取Service连接器
            val connector = CountdownController.apply {
                attachService(requireContext().applicationContext)
            }

            // 等待Service启动
            var retryCount = 0
            // Polls at most 20 times at 50 ms, about one second in total. If the state is still
            // null, the code continues, and null falls through to the saved-date branch below.
            while (connector.getCountdownState()== null && retryCount < 20) {
                delay(50)
                retryCount++
            }

            // 检查是否已有运行中的倒计时
            val existingState = connector.getCountdownState()
            if (existingState is CountdownRunning) {
                // 已有倒计时在运行，直接使用
                Logger.logDebug("MineFragment: 倒计时正在运行，直接连接")
            } else {
                // 没有运行中的倒计时，按保存的日期启动、恢复或取消
                val prefs =
                    requireContext().getSharedPreferences("vip_prefs", Context.MODE_PRIVATE)
                val lastDate = prefs
                    .getString("last_countdown_date", "")
                val existingEndTime = prefs.getLong("countdown_end_time", 0)
                val today = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).format(Date())

                // The key is the local date in the default locale, so the first call on each new
                // day restarts the full length. For example, `timeLong` 3600 stores now +
                // 3,600,000 ms.
                if (lastDate != today) {
                    // 新的一天，重置倒计时
                    val endTimeMillis =
                        System.currentTimeMillis() + timeLong * 1000
                    prefs.edit()
                        .putString("last_countdown_date", today)
                        .putLong("countdown_end_time", endTimeMillis)
                        .apply()

                    // 启动倒计时
                    connector.startGlobalCountdown(timeLong)
                    Logger.logDebug("MineFragment: 开始新的倒计时 $timeLong 秒")
                } else {
                    // 同一天，计算剩余时间并恢复
                    val currentTime = System.currentTimeMillis()
                    if (existingEndTime > currentTime) {
                        // Integer division drops the fraction, so 1,500 ms left gives 1 s. With
                        // 999 ms left the result is 0, nothing is started and the banner is not
                        // hidden.
                        val remainingSeconds = (existingEndTime - currentTime) / 1000
                        if (remainingSeconds > 0) {
                            connector.startGlobalCountdown(remainingSeconds)
                            Logger.logDebug("MineFragment: 恢复倒计时 $remainingSeconds 秒")
                        }
                    } else {
                        // 时间已过期，取消倒计时
                        connector.cancelCountdown()
                        ViewUtils.hide(binding!!.rlSale)
                        Logger.logDebug("MineFragment: 倒计时已过期")
                    }
                }
            }

            // 移除旧观察者
            countdownObserver?.let {
                // Removing the previous observer first keeps repeated calls from stacking
                // observers on the lifecycle.
                lifecycle.removeObserver(it)
            }

            // 添加观察者
            countdownObserver = MineCountdownObserver(this)
            lifecycle.addObserver(countdownObserver!!)
        }

        // This is reached even when setup returned early, so shimmer visibility is always settled.
        if (!AdManager.isReviewMode()) {
            ViewUtils.show(binding!!.shimm)
            refreshVipState()
        } else {
            ViewUtils.hide(binding!!.shimm)
        }
    } catch (e: Exception) {
        SharedHelpers.log("MineFragment onStart 协程异常: ", e.message)
    }
}
