/*
 * Base class for lifecycle-aware listeners that get countdown states from CountdownController
 * through onCountdownUpdated while the owner is started. onStart collects the controller's state
 * flow on the main dispatcher, skipping null states, and also pushes the current state at once.
 * onStop cancels that collection. The other lifecycle callbacks are final and only call super.
 */
package com.evvidex.aiwdzs.service

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 倒计时观察者基类
 */
abstract class CountdownObserver : DefaultLifecycleObserver {

    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null

    abstract fun onCountdownUpdated(state: CountdownState)


    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Cancelling first means a repeated onStart never leaves two collectors feeding the same
        // observer.
        job?.cancel()
        job = scope. launch {
            CountdownController.stateFlow.collectLatest { state ->
                state?.let { onCountdownUpdated(it) }
            }
        }
        CountdownController.getCountdownState()?.let {
            onCountdownUpdated(it)
        }
    }

    final override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        job?.cancel()
        job = null
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
