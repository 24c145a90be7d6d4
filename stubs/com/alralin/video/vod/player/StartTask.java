package com.alralin.video.vod.player;

import com.bytedance.sdk.pangrowth.video.proguard.core.NetworkMonitor;

/** Stand-in for the short-drama SDK's start step (closed SDK): plays and watches the network. */
public final class StartTask implements Runnable {
    public final DjxVodPlayer player;

    public StartTask(DjxVodPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.engine == null) {
            return;
        }
        player.engine.play();
        if (!player.networkListening) {
            NetworkMonitor.getInstance().start();
            player.networkListening = true;
        }
    }
}
