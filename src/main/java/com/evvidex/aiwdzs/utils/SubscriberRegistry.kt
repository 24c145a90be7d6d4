/*
 * A global list of video screens; save requests go to them in the order they registered.
 */
package com.evvidex.aiwdzs.utils

/** The open screens that keep video records, in the order they subscribed. */
object SubscriberRegistry {
    @JvmField
    val subscribers = mutableListOf<Subscriber>()

    @JvmStatic
    fun subscribe(subscriber: Subscriber) {
        // A second subscribe of the same object is ignored, so it saves only once per broadcast.
        if (subscriber !in subscribers) subscribers.add(subscriber)
    }

    @JvmStatic
    fun unsubscribe(subscriber: Subscriber) {
        subscribers.remove(subscriber)
    }

    /** Asks every subscriber to save its video record. */
    @JvmStatic
    fun saveVideoRecord() = subscribers.toList().forEach { it.saveVideoRecord() }
}
