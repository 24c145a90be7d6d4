package com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch;

/** One recognition result: the text, and whether more results follow. */
public class AsrResult {
    public final boolean hasMore;
    public final String text;

    public AsrResult(boolean hasMore, String text) {
        this.hasMore = hasMore;
        this.text = text;
    }
}
