/*
 * Applies a CountdownState to the controller. invoke wraps update in a CoroutineScope block that
 * can be passed to launch.
 */
package com.evvidex.aiwdzs.service

import kotlinx.coroutines.CoroutineScope

object CountdownStateUpdater {
    /** The coroutine that applies [state]. */
    operator fun invoke(state: CountdownState): suspend CoroutineScope.() -> Unit = { update(state) }

    suspend fun update(state: CountdownState) {
        // The state is emitted before any handling, so collectors see Finished before the
        // countdown is ended.
        CountdownController._stateFlow.emit(state)
        when (state) {
            is CountdownState.CountdownRunning -> {
            }
            is CountdownState.CountdownPaused -> {
            }

            is CountdownState.CountdownFinished -> {
                // Only Finished triggers an action, which ends the service's countdown through the
                // controller.
                CountdownController.cancelCountdown()
            }
            is CountdownState.CountdownIdle -> {
            }
        }
    }

}
