// Stand-in for the closed PAI SDK's public target-ad API: the playback of a video ad.
package com.bytedance.sdk.pai.model.ad;

public interface PAIVideoAdListener {
    void onVideoLoad();

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onVideoAdComplete();

    void onProgressUpdate(long progress);

    void onVideoError(int code, String message, Throwable throwable);
}
