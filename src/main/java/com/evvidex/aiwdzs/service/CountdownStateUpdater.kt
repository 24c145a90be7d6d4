package com.evvidex.aiwdzs.service

object CountdownStateUpdater {
    suspend fun update(state: CountdownState) {
        CountdownController._stateFlow.emit(state)
        when (state) {
            is CountdownState.CountdownRunning -> {
            }
            is CountdownState.CountdownPaused -> {
            }

            is CountdownState.CountdownFinished -> {
                // A finished state ends the service's global countdown after collectors have
                // received it.
                CountdownController.cancelCountdown()
            }
            is CountdownState.CountdownIdle -> {
            }
        }
    }

}
