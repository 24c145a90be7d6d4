/*
 * Runs one of several deferred actions picked by a type code, such as loading, releasing a manager
 * asynchronously, or showing a toast about a download result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock;

import com.bytedance.ttcnpa.TTCNPA;

import app.diagnostics.DiagnosticUtils;

public final class ResultToastRunnable implements Runnable {
    public final int type;

    public ResultToastRunnable(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ActionHandler.load();
                return;
            case 1:
                TTCNPA.releaseManagerAsync();
                return;
            case 2:
                // Type 2 deliberately does nothing.
                return;
            case 3:
                // Types 3 and 4 show the same download-failed toast.
                DiagnosticUtils.showToast("下载失败");
                return;
            case 4:
                DiagnosticUtils.showToast("下载失败");
                return;
            default:
                // Any type above 4 or below 0 shows the video-saved-to-album toast.
                DiagnosticUtils.showToast("视频已保存到相册");
                return;
        }
    }
}
