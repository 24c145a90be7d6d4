package com.alralin.video.vod.player;

/**
 * Stand-in for the video engine's network request state (closed SDK, obfuscated names kept):
 * 2 once answered, 3 once cancelled.
 */
public final class O00oou165O00oou4c2u165_2 {
    public int oOoOŞoOoO๓Ş;
}
