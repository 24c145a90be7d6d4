/*
 * Any code other than 0 finishes the screen. For code 0 the value must be a Long, or the cast
 * throws. The id is stored before openResultWhenReady is called.
 */
package com.evvidex.aiwdzs.activity

/**
 * Callbacks of VideoResultActivity2: code 0 receives the id of the inserted video row (a Long) and
 * stores it; code 1 is the back button's click and finishes the screen.
 */
class ActivityCallback(private val activity: VideoResultActivity2, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (code == 0) {
            activity.insertedId = value as Long
            activity.openResultWhenReady()
        } else {
            activity.finish()
        }
    }
}
