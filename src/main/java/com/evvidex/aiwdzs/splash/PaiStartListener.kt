/*
 * Writes the PAI SDK start outcome to the info log.
 */
package com.evvidex.aiwdzs.splash

import com.bytedance.sdk.pai.PAISdk
import com.dream.common.AppLog

/** Logs the PAI SDK's start result. */
class PaiStartListener(private val kind: Int) : PAISdk.StartListener {
    override fun onStartComplete(success: Boolean, msg: String?) {
        // A null msg prints as the text null.
        AppLog.logI("PAISdk start: $success $msg")
    }
}
