package com.bytedance.sdk.pangrowth.video.proguard.m;

/** Stand-in for the engine's native ffmpeg binding; no ffmpeg is linked, so it has no version. */
public final class a_2 {
}
