/*
 * Same result path as the other writing tools under 日报周报. Its failure runnable is inline: it
 * dismisses the popup and then shows the toast.
 */
package com.evvidex.aiwdzs.activity

import app.diagnostics.DiagnosticUtils
import com.evvidex.aiwdzs.databinding.ActivityDailyReportsBinding

class DailyReportCallback(activity: DailyReportsActivity, val binding: ActivityDailyReportsBinding) :
    TextResultCallback(activity, "日报周报", { activity.loadTipPop }, Runnable {
        activity.loadTipPop?.dismiss()
        DiagnosticUtils.showToast("生成失败，请稍后重试")
    })
