/*
 * Adapts the service flow into controller state. Each new service replaces the previous one: the
 * old observer is detached, and an observer is then registered on the new service's countdown
 * LiveData that writes the matching CountdownState into the controller's flow. A null emission,
 * meaning disconnection, only detaches.
 */
package com.evvidex.aiwdzs.service

import com.dream.common.adn.MyObserver

object CountdownServiceCollector : kotlinx.coroutines.flow.FlowCollector<CountdownService?> {
    override suspend fun emit(value: CountdownService?) {
        val svc = value
        if (svc != null) {
            // A re-emitted identical service is ignored, so no duplicate observer is registered.
            if (CountdownController.countdownService != svc) {
                CountdownController.detachService()
                CountdownController.countdownService = svc
                // observe countdown livedata to publish state
                CountdownController.countdownObserver = MyObserver<Long?> { rem ->
                    // countdown value is seconds remaining
                    if (rem == null) {
                        // null maps to Idle, 0 or less maps to Finished, and 5 maps to Running(5,
                        // 5000).
                        CountdownController._stateFlow.value = CountdownState.CountdownIdle
                    } else if (rem <= 0L) {
                        CountdownController._stateFlow.value = CountdownState.CountdownFinished
                    } else {
                        CountdownController._stateFlow.value =
                            CountdownState.CountdownRunning(rem, rem * 1000L)
                    }
                }.also { svc.countdownLiveData.observeForever(it) }
            }
        } else {
            // service disconnected -> detach
            CountdownController.detachService()
        }
    }
}
