package app.support.util;

import app.dns.DnsConfig;

/** Stand-in for the video engine's listener (closed engine): what a player hears from the engine. */
public interface PlayerListener {
    void onPrepared(PlayerSession engine);

    void onRenderStart(PlayerSession engine);

    void onPlaybackStateChanged(PlayerSession engine, int playbackState);

    void onError(DnsConfig error);

    void onVideoStatusException(int status);
}
