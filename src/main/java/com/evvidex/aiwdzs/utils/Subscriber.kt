/*
 * The hooks a video screen implements to save its record and to react to pause or release.
 */
package com.evvidex.aiwdzs.utils

/** A screen that keeps video records; SubscriberRegistry hands the save request on to it. */
interface Subscriber {
    fun saveVideoRecord()

    fun onVideoPaused()

    fun onVideoReleased()
}
