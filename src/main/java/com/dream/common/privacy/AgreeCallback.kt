/*
 * A (Boolean) -> Unit, so it fits fetchConfig's callback; there, onAgree runs on the IO thread.
 */
package com.dream.common.privacy

/** Called once the config fetch after consent is done, loaded or not: runs [onAgree]. */
class AgreeCallback(private val onAgree: () -> Unit, private val extra: Any?) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        onAgree()
    }
}
