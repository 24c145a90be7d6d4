package com.alralin.video.vod.player;

import com.bytedance.sdk.djx.net.k3.OkHttpClient;

/** Stand-in for the short-drama SDK's player connection settings (closed SDK). */
public final class ConnectionState {
    public static volatile OkHttpClient sHttpClient;
    public int mode;
}
