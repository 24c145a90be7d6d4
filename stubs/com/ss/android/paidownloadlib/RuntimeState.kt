// Stand-in for the closed ad download SDK's runtime switch: whether host info comes from the
// runtime host API (off unless a host turns it on).
package com.ss.android.paidownloadlib

import java.util.concurrent.atomic.AtomicBoolean

object RuntimeState {
    private val enabled = AtomicBoolean(false)

    @JvmStatic
    fun enabledFlag(): AtomicBoolean = enabled
}
