/*
 * Both modes dismiss the popup first; only the toast differs. Mode 0 alone picks the sending-error
 * text.
 */
package com.evvidex.aiwdzs.activity

import app.diagnostics.DiagnosticUtils

/** Failure handler of the we-media screen: mode 0 reports an error while sending, any other value a failed answer. */
class WeMediaErrorRunnable(val activity: WeMediaActivity, val mode: Int) : Runnable {
    override fun run() {
        activity.loadTipPop?.dismiss()
        DiagnosticUtils.showToast(if (mode == 0) "生成过程中出现错误" else "生成失败，请稍后重试")
    }
}
