package playback;

/** Stand-in for the video engine's playback parameters (closed engine): the speed. */
public final class PlaybackParams {
    public float paramMap = 1.0F;
}
