package com.alralin.video.vod.player;

import com.bytedance.sdk.pangrowth.video.proguard.core.NetworkMonitor;

/** Stand-in for the short-drama SDK's network listener (closed SDK): restarts a failed play once online. */
public final class NetworkListener implements NetworkMonitor.Listener {
    public final DjxVodPlayer player;

    public NetworkListener(DjxVodPlayer player) {
        this.player = player;
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        if (connected && player.engine != null && player.engine.hasError) {
            player.start();
        }
    }
}
