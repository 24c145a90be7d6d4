/*
 * Pairs a request with the owner, a single-method interface that takes it.
 */
package com.bumptech.glide

/** A request handed to its owner: running it asks the owner to take it. */
class OwnedRequest(@JvmField val owner: Owner) {
    fun interface Owner {
        fun take(request: OwnedRequest)
    }
}
