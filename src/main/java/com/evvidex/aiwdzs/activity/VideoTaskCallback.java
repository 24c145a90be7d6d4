/*
 * PAI SDK callback for submitting a video task from VideoResultActivity2. On success it treats the
 * result as the task id, records it on the saved row through the view model, starts a status
 * query, stores taskId and calls openResultWhenReady. On error it only logs.
 */
package com.evvidex.aiwdzs.activity;

import com.bytedance.sdk.pai.IPAIService;
import com.bytedance.sdk.pai.PAISdk;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.evvidex.aiwdzs.viewModel.VideoResultViewModel;

import logging.LogUtils;

public final class VideoTaskCallback implements IPAIService.IPAICallback {
    public final VideoResultActivity2 activity;

    public VideoTaskCallback(VideoResultActivity2 videoResultActivity2) {
        this.activity = videoResultActivity2;
    }

    @Override
    public final void onError(PAIError pAIError) {
        Integer num;
        // pAIError may be null, in which case both code and subCode are logged as null.
        if (pAIError != null) {
            num = Integer.valueOf(pAIError.code);
        } else {
            num = null;
        }
        String str = pAIError != null ? pAIError.subCode : null;
        LogUtils.logError("任务生成失败   " + num + "    1  " + str);
    }

    @Override
    public final void onSuccess(Object obj, PAIOthers pAIOthers) {
        String str = (String) obj;
        androidx.core.content.SharedHelpers.log("任务生成成功    ", str);
        VideoResultActivity2 videoResultActivity2 = this.activity;
        // insertedId of -1 means no row was recorded, so the update is skipped. Otherwise the long
        // id is cast to int for updateVideoTaskId.
        if (videoResultActivity2.insertedId != -1L) {
            ((VideoResultViewModel) videoResultActivity2.viewModel.getValue()).updateVideoTaskId((int) videoResultActivity2.insertedId, String.valueOf(str), 1);
        }
        PAISdk.service().queryAiVideoTask(String.valueOf(str), new VideoTaskQueryCallback());
        videoResultActivity2.taskId = str;
        videoResultActivity2.openResultWhenReady();
    }
}
