/*
 * Only logs through logError. Success writes the task id, status and progress, and failure writes
 * the error code and message; nothing is stored or shown to the user.
 */
package com.evvidex.aiwdzs.activity

import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.video.PAIVideoTask
import logging.LogUtils

/** Logs the first state of a newly created video task; VideoTaskService polls it from then on. */
class VideoTaskQueryCallback : IPAIService.IPAICallback<PAIVideoTask> {
    override fun onSuccess(data: PAIVideoTask, others: PAIOthers?) {
        LogUtils.logError("任务状态   ${data.taskId}   ${data.status}   ${data.progress}")
    }

    override fun onError(error: PAIError) {
        LogUtils.logError("任务查询失败   ${error.code}   ${error.msg}")
    }
}
