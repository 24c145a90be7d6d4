/*
 * Models a countdown's phases as a sealed class, so a when over CountdownState must cover running,
 * paused, finished and idle. Only running and paused carry remaining time, in whole seconds and in
 * milliseconds. CountdownTask is a data class whose var fields change in place, so its equals and
 * hashCode change with them.
 */
package com.evvidex.aiwdzs.service

sealed class CountdownState {
    data class CountdownRunning(val remainingSeconds: Long, val remainingMillis: Long) : CountdownState()
    data class CountdownPaused(val remainingSeconds: Long, val remainingMillis: Long) : CountdownState()
    object CountdownFinished : CountdownState()
    object CountdownIdle : CountdownState()
}

/**
 * Short aliases let callers name each state without the CountdownState prefix.
 */
typealias CountdownRunning = CountdownState.CountdownRunning
typealias CountdownPaused = CountdownState.CountdownPaused
typealias CountdownFinished = CountdownState.CountdownFinished
typealias CountdownIdle = CountdownState.CountdownIdle

/** One countdown kept by CountdownService, by [taskId]. */
data class CountdownTask(
    val taskId: String,
    val totalSeconds: Long,
    var remainingSeconds: Long,
    var remainingMillis: Long,
    var isPaused: Boolean,
    var isFinished: Boolean,
    val startTime: Long,
    var lastUpdateTime: Long,
    var pausedDuration: Long,
)
