/*
 * handler must be a Runnable, or the first event throws ClassCastException; the event value is not
 * read, and any kind but 0 logs as background.
 */
package com.dream.baselib.utils

import androidx.lifecycle.Observer
import com.orhanobut.logger.Logger

/** Runs [handler] on each app_foreground (kind 0) or app_background (kind 1) event. */
class ForegroundObserver(private val handler: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        Logger.d("app state ${if (kind == 0) "foreground" else "background"}")
        (handler as Runnable).run()
    }
}
