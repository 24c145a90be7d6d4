/*
 * Binds a countdown service, runs a single countdown task named global_countdown on that service's
 * coroutine scope, and exposes its progress as a state flow. attachService must run first: it sets
 * the lateinit serviceConnector and isBound. It also feeds the connector's service flow to
 * CountdownServiceCollector, which fills countdownService and countdownObserver, while
 * detachService clears them. getCountdownState reads the service's task map directly, not the
 * flow.
 */
package com.evvidex.aiwdzs.service

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object CountdownController {

    // ===== Service 生命周期 =====
    var isBound = false
    lateinit var serviceConnector: CountdownServiceHandle
    internal var countdownService: CountdownService? = null

    // ===== 对外状态 =====
    internal val _stateFlow = MutableStateFlow<CountdownState?>(null)
    val stateFlow: StateFlow<CountdownState?> = _stateFlow

    // ===== 协程作用域（生命周期独立）=====
    private val scope = CoroutineScope (Dispatchers.Main)


    // ===== Countdown 控制 =====
    fun startGlobalCountdown(duration: Long) {
        if (!isBound) {
            // 服务未绑定时直接返回
            Log.e("11111111")
            return
        }

        // The handle's service stays null until the connection arrives, so a start requested
        // before then is dropped without a log.
        val service = serviceConnector.service ?: return

        if (!service.running.get()) {
            Log.Companion.e("CountdownService", "Service not running, cannot start countdown")
            return
        }
        val taskName = "global_countdown"

        try {
            // Check if task already exists
            if (service.tasks.containsKey(taskName)) {
                // Ending the old task first lets a new start replace a countdown that is already
                // in progress rather than run beside it.
                service.endGlobalCountdown()
            }

            // Create new task
            val task = CountdownTask(
                taskName,
                duration,
                duration,
                duration * 1000,
                false,
                false,
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                0L
            )

            service.tasks[taskName] = task
            service.publishState()

            val job = service.scope.launch {
                var remaining = task.remainingSeconds

                while (!task.isFinished && service.running.get() && remaining > 0) {
                    // While paused, the loop polls every 100 ms without counting down, so resuming
                    // continues from the same second.
                    if (task.isPaused) {
                        delay(100)
                        continue
                    }
                    // For remaining of 1 or more this waits 1000 ms, so a start of 3 publishes 2,
                    // 1 and then 0 over about three seconds.
                    delay(kotlin.math.min(1000L, remaining * 1000))
                    remaining--
                    task.remainingSeconds = remaining
                    task.remainingMillis = remaining * 1000
                    service.publishState()
                }

                // Only a countdown that reached zero is marked finished; a loop stopped by
                // isFinished or by running turning false is left as it is.
                if (remaining <= 0) {
                    task.isFinished = true
                    service.publishState()
                }
            }

            // Runs on normal end, cancellation or failure alike, and drops this task from the map
            // if it is still the current one.
            job.invokeOnCompletion {
                // Clean up task reference when completed
                if (service.tasks[taskName] === task) {
                    // The identity check above means a late-completing old job cannot remove a
                    // newer task stored under the same key.
                    service.tasks.remove(taskName)
                }
            }
        } catch (e: Exception) {
           // Any failure while creating or launching the task is only logged, and the caller gets
           // no signal.
           Log.Companion.e("CountdownService", "Failed to start countdown $taskName: ${e.message}")
        }
    }

    /**
     * 移除 observer 并清理服务引用（不取消全局倒计时）
     */
    fun detachService() {
        // The observer has to come off the old service's LiveData, because observeForever keeps it
        // registered until it is removed.
        countdownService?.let { svc ->
            try {
                if (countdownObserver != null) svc.countdownLiveData.removeObserver(countdownObserver!!)
            } catch (e: Exception) {
                Log.d("Failed to remove observer: ${e.message}")
            }
        }
        countdownService = null
        countdownObserver = null
    }

    /**
     * 绑定服务并开始收集服务引用（attach）
     */
    fun attachService(context: Context) {
        // The isBound guard keeps repeated calls from binding again or starting a second
        // collector.
        if (isBound) return
            serviceConnector = CountdownServiceHandle(context)
            serviceConnector.bindService()
            isBound = true

        // collect service updates
                scope.launch {
                    // Collection runs on the Main dispatcher and lasts as long as the scope,
                    // handing each service or null to the collector.
                    serviceConnector.serviceFlow.collect(CountdownServiceCollector)
                }
            }

    // ===== 取消 =====
    fun cancelCountdown() {
        // Like getCountdownState, this reads serviceConnector and so must follow attachService.
        serviceConnector.service?.endGlobalCountdown()
    }

    // ===== 查询 =====
    fun getCountdownState() : CountdownState? {
        // Gives null with no connected service and Idle with no task, and it checks finished
        // before paused.
        val serviceCon = serviceConnector.service ?: return null

        return try {
            val task = serviceCon.tasks["global_countdown"] ?: return CountdownState.CountdownIdle
            when {
                task.isFinished -> CountdownState.CountdownFinished
                task.isPaused -> CountdownState.CountdownPaused(
                    remainingSeconds = task.remainingSeconds,
                    remainingMillis = task.remainingMillis
                )
                else -> CountdownState.CountdownRunning(
                    remainingSeconds = task.remainingSeconds,
                    remainingMillis = task.remainingMillis
                )
            }
        } catch (e: Exception) {
            Log.Companion.e("CountdownService", "Failed to check task state global_countdown: ${e.message}")
            CountdownState.CountdownIdle
        }
    }


    // ===== 服务引用缓存 =====

    // 服务 LiveData 观察者（收到 service 后注册，解绑时移除）
    internal var countdownObserver: com.dream.common.adn.MyObserver<Long?>? = null
}
