package stats;

import android.os.SystemClock;

/** Stand-in for the video engine's play clock (closed engine): time spent playing. */
public final class TrackStats {
    private long watched;
    private long resumedAt = -1L;

    public void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (resumedAt >= 0) {
            watched += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1L;
        }
    }

    public long watchedMillis() {
        return watched + (resumedAt >= 0 ? SystemClock.elapsedRealtime() - resumedAt : 0L);
    }
}
