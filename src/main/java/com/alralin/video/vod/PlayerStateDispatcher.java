/*
 * Listens on an event bus and, for each event, calls the view's access$000 and then hands the
 * event to the view's base layer when one is set.
 */
package com.alralin.video.vod;

import com.bytedance.sdk.pangrowth.video.proguard.event.Event;
import com.bytedance.sdk.pangrowth.video.proguard.event.EventBus;

public final class PlayerStateDispatcher implements EventBus.Listener {
    public final DJXPlayerView playerView;

    public PlayerStateDispatcher(DJXPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onEvent(Event event) {
        // This runs before the layer check, so it happens even when no base layer is set.
        DJXPlayerView.access$000(this.playerView);
        if (this.playerView.mBaseLayer != null) {
            this.playerView.mBaseLayer.onPlayerEvent(event);
        }
    }
}
