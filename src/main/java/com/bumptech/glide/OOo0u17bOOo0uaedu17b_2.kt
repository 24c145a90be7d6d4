package com.bumptech.glide

/** A request handed to its owner: running it asks the owner to take it. */
class OOo0u17bOOo0uaedu17b_2(@JvmField val `O00ooťO00ooӂť`: Owner) {
    fun interface Owner {
        fun `oOOooşoOOooವş`(request: OOo0u17bOOo0uaedu17b_2)
    }
}
