/*
 * Bound, sticky service that keeps named countdown tasks in a concurrent map. runCountdown ticks a
 * task down by measured wall-clock time about every 10 ms. publishState snapshots every task into
 * a CountdownState map, posts it to LiveData and sends a broadcast. countdownLiveData narrows that
 * map to the "global_countdown" entry. The running flag is set in onCreate and cleared in
 * onDestroy, and it stops all countdown loops.
 */
package com.evvidex.aiwdzs.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evvidex.aiwdzs.service.CountdownState.CountdownFinished
import com.evvidex.aiwdzs.service.CountdownState.CountdownPaused
import com.evvidex.aiwdzs.service.CountdownState.CountdownRunning
import diagnostics.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class CountdownService : Service() {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others, and onDestroy
     * cancels the whole scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 存储所有任务
    val tasks = ConcurrentHashMap<String, CountdownTask>()

    private val _countdownLiveData = MutableLiveData<Map<String, CountdownState>>()

    // Seconds left on the global countdown: 0 once finished, null while there is none.
    val countdownLiveData: LiveData<Long?> = _countdownLiveData.map { states ->
        when (val state = states["global_countdown"]) {
            is CountdownRunning -> state.remainingSeconds
            is CountdownPaused -> state.remainingSeconds
            null -> null
            else -> 0L
        }
    }

    /**
     * Checked at the top of each loop iteration, so clearing it ends a loop within about one tick.
     */
    val running = AtomicBoolean(false)
    private val binder = CountdownBinder(this)

    companion object {
        private const val TAG = "CountdownService"

        /** The state of the global countdown (null until the service is bound). */
        fun getCountdownState(): CountdownState? = CountdownController.getCountdownState()
    }

    override fun onCreate() {
        super.onCreate()
        running.set(true)
        // 初始化LiveData
        _countdownLiveData.value = emptyMap()
        Logger.logDebugWithTag(TAG, "Service created")
    }


    /**
     * 执行倒计时
     *
     * @param taskId 任务ID
     * @param task 倒计时任务
     */
    private suspend fun runCountdown(taskId: String, task: CountdownTask) {
        // Timing starts from this call, so time before it is not subtracted from the task.
        var lastUpdateTime = System.currentTimeMillis()
        var lastSeconds = task.remainingSeconds
        var lastMillis = task.remainingMillis

        try {
            // 使用更高频率的更新，10ms一次
            while (running.get() && tasks.containsKey(taskId) && !task.isFinished) {
                if (!task.isPaused) {
                    val currentTime = System.currentTimeMillis()
                    val elapsed = currentTime - lastUpdateTime

                    // 减少毫秒数
                    val newMillis = maxOf(0, task.remainingMillis - elapsed)
                    // Elapsed time is clamped so remainingMillis never goes negative: with 30 ms
                    // left and 45 ms elapsed, newMillis becomes 0.
                    task.remainingMillis = newMillis

                    // 更新秒数
                    val newSeconds = newMillis / 1000
                    // Hundredths of a second for display: newMillis 12345 gives newSeconds 12 and
                    // newMillisDisplay 34.
                    val newMillisDisplay = (newMillis % 1000) / 10
                    task.remainingSeconds = newSeconds

                    // 更新状态如果有变化
                    val shouldUpdate = newSeconds != lastSeconds ||
                            newMillisDisplay != (lastMillis % 1000) / 10 ||
                            newMillis == 0L

                    // Publishes only when the shown seconds or hundredths change, or at zero, so
                    // ticks that change nothing visible send no update.
                    if (shouldUpdate) {
                        lastSeconds = newSeconds
                        lastMillis = newMillis

                        // 检查是否结束
                        if (newMillis <= 0) {
                            // The task is marked finished before publishState, so the snapshot
                            // reports CountdownFinished rather than a running zero.
                            task.isFinished = true
                            task.remainingSeconds = 0
                            task.remainingMillis = 0
                        }

                        // 发送更新通知
                        publishState()

                        // 如果结束了，跳出循环
                        if (newMillis <= 0) {
                            lastUpdateTime = currentTime
                            lastMillis = newMillis
                            break
                        }
                    }

                    lastUpdateTime = currentTime
                    // 每次循环是10ms
                    delay(10)
                } else {
                    // 暂停时
                    delay(50)  // 暂停时检查间隔更大
                    // While the task is paused the reference time keeps moving, so the paused span
                    // is not subtracted when it resumes.
                    lastUpdateTime = System.currentTimeMillis()  // 重置时间
                    delay(10)
                }
            }

            // 任务结束后等待1秒再移除
            if (task.isFinished) {
                // The finished task stays in the map for about a second, so observers can see
                // CountdownFinished before the entry is removed and republished.
                delay(1000)
                if (tasks.containsKey(taskId)) {
                    tasks.remove(taskId)
                    publishState()
                }
            }

        } catch (e: CancellationException) {
            Logger.logDebugWithTag(TAG, "Countdown $taskId cancelled")
            // Cancellation is rethrown so the coroutine ends as cancelled. Other exceptions are
            // only logged and end the loop without marking the task finished.
            throw e
        } catch (e: Exception) {
            Logger.logError(TAG, "Error in countdown $taskId: ${e.message}")
        }
    }

    // 发布状态到LiveData
    fun publishState() {
        // A fresh map is built on each call, so observers get a snapshot. postValue allows calls
        // from IO threads, and rapid posts may be merged so that only the latest map is delivered.
        try {
            val stateMap = mutableMapOf<String, CountdownState>()
            tasks.forEach { (id, task) ->
                val state = when {
                    task.isFinished -> CountdownFinished
                    task.isPaused -> CountdownPaused(
                        remainingSeconds = task.remainingSeconds,
                        remainingMillis = task.remainingMillis
                    )
                    else -> CountdownRunning(
                        remainingSeconds = task.remainingSeconds,
                        remainingMillis = task.remainingMillis
                    )
                }
                stateMap[id] = state
            }
            _countdownLiveData.postValue(stateMap)

            // 发送广播通知
            try {
                val intent = Intent("com.evvidex.aiwdzs.ACTION_COUNTDOWN_UPDATE")
                sendBroadcast(intent)
            } catch (e: Exception) {
                Logger.logError(TAG, "Failed to send broadcast: ${e.message}")
            }

        } catch (e: Exception) {
            Logger.logError(TAG, "Failed to update live data: ${e.message}")
        }
    }

    // 结束全球倒计时
    fun endGlobalCountdown() {
        try {
            val taskId = "global_countdown"  // 直接指定要移除的任务ID
            // Removing an id that is absent does nothing, so a repeated call only republishes the
            // current state.
            tasks.remove(taskId)
            // 发布更新后的状态
            publishState()

            // 记录日志
            Logger.logDebugWithTag(TAG, "Countdown $taskId ended")

        } catch (e: Exception) {
            Logger.logError(TAG, "Failed to end countdown global_countdown: ${e.message}")
        }
    }



    override fun onBind(intent: Intent?): IBinder {
        // 客户端绑定服务
        Logger.logDebugWithTag(TAG, "Service bound")
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // 客户端解绑服务
        Logger.logDebugWithTag(TAG, "Service unbound")
        return super.onUnbind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.logDebugWithTag(TAG, "Service started with startId: $startId")

        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // not read.
        return START_STICKY
    }

    override fun onDestroy() {
        // 停止所有任务
        running.set(false)
        // Cancelling the scope ends the countdown coroutines. Clearing tasks afterwards publishes
        // nothing, so LiveData keeps its last map.
        scope.cancel("Service destroyed")
        tasks.clear()

        Logger.logDebugWithTag(TAG, "Service destroyed")
        super.onDestroy()
    }
}
