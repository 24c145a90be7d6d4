// Stand-in for the closed PAI SDK's public target-ad API: the download of an advertised app.
package com.bytedance.sdk.pai.model.ad;

public interface PAIAppDownloadListener {
    void onIdle();

    void onDownloadStart();

    void onDownloadPaused();

    void onDownloadFailed(String message);

    void onDownloadFinished();

    void onInstalled();
}
