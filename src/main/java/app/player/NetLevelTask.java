/*
 * Each run appends one entry to the collector's speedLog and zeroes both counters for the next
 * interval. It does so under a lock on the interned string "VideoEventLoggerV2".
 */
package app.player;

import java.util.TimerTask;

/** Every interval, turns the bytes and time gathered by accumulateSpeed into one speed entry. */
public final class NetLevelTask extends TimerTask {
    public final PlaybackStatsCollector collector;

    public NetLevelTask(PlaybackStatsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        PlaybackStatsCollector c = collector;
        synchronized ("VideoEventLoggerV2") {
            if (c.speedTimestamps > 0) {
                // Example: lastRealTime 500 with speedTimestamps 250 adds 2000; a zero divisor
                // adds nothing.
                c.speedLog.add(Long.valueOf(c.lastRealTime * 1000L / c.speedTimestamps));
            }
            c.lastRealTime = 0L;
            c.speedTimestamps = 0L;
        }
    }
}
