package app.player;

import android.text.TextUtils;
import app.common.DiagnosticHelper;
import app.media.MediaItem2;
import app.support.util.EventDataReader;
import java.util.HashMap;

public final class LoginClickHandler implements StatsListener {

    public int audioBitrate;
    public boolean buffering;
    public int channelCount;
    public String cookie;
    public String debugInfo;
    public String debugLog;
    public ConnectionState connection;
    public EventLogger eventTracker;
    public EventRecord eventRecord;
    public EventDataReader paramMap;
    public HashMap extraParams;
    public String errorMessage2;
    public String host;
    public MediaItem2 currentSource;
    public int bitrate2;
    public int bitrate;
    public long lastRetryTime;
    public long lastUpdateMs;
    public int frameCount;
    public int frameRate;
    public int bufferSize;
    public int errorCount;
    public int pendingFlags;
    public int bufferingCount;
    public long endTime;
    public long loadStartMillis;
    public int playState;
    public int concurrency;
    public boolean paused;
    public int sessionFlags;
    public int eventCount;
    public int stallCount;
    public String streamId;
    public long sessionStart;
    public int retries;
    public int bashLevel;
    public int sourceType;

    @Override
    public final void clearPendingError() {
        if (eventRecord == null) {
            return;
        }
        if (!TextUtils.isEmpty(null)) {
            eventRecord.prefix = null;
        }
    }

    @Override
    public final void addParam(String key, String value) {
        connection.addParam(key, value);
    }

    @Override
    public final void appendDebugLog(String text) {
        // Null or empty text leaves debugLog unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.debugLog = DiagnosticHelper.append(new StringBuilder(), debugLog, text);
    }

    @Override
    public final String getExtraInfo() {
        return this.debugInfo;
    }

    @Override
    public final int getPrepareTimeMillis() {
        return this.concurrency;
    }

    @Override
    public final void onStateChange(int state) {
        // This runs before the eventRecord null check, so the state drops from 3 to 2 and "wait"
        // is logged even when no record exists.
        if (state == 0 && playState == 3) {
            this.playState = 2;
            eventTracker.log("wait");
        }
        if (this.eventRecord == null) {
            return;
        }
        if (state == 0) {
            int i = playState;
            // playState is read after the reset above, so a 3 here has already become 2 and still
            // reports -2003. Only 4 suppresses it.
            if (i != 4) {
                setErrorState(-2003, false);
            }
        } else if (state == 1) {
            setErrorState(-2004, false);
        }
        long j = System.currentTimeMillis();
        EventRecord event = this.eventRecord;
        // firstPlayTime is stamped once. lastPlayTime below is overwritten on every call.
        if (event.firstPlayTime <= 0) {
            event.firstPlayTime = j;
        }
        if (state == 1) {
            // Add the time elapsed since endTime to the running total
            long le = this.endTime;
            // The guard skips the update if the clock has gone backwards. Example: endTime 1000,
            // now 1500, lastUpdateMs 200 gives 700. endTime is then zeroed so the same gap is
            // never added twice.
            if (le > 0 && j >= le) {
                this.lastUpdateMs = (j - le) + this.lastUpdateMs;
                this.endTime = 0L;
            }
        }
        event.lastPlayTime = j;
    }

    @Override
    public final void onPauseChanged(int source) {
        EventRecord event = this.eventRecord;
        if (event == null) {
            return;
        }
        // Source 0 clears endNanos, 1 clears stallStartTime, and any other value changes nothing.
        if (source != 0) {
            if (source == 1) {
                event.stallStartTime = -1L;
                return;
            }
            return;
        }
        event.endNanos = -1L;
    }

    @Override
    public final void clearPrecision() {
        EventRecord event = this.eventRecord;
        if (event == null) {
            return;
        }
        event.precision = -1;
    }

    @Override
    public final void recordLoadStart(int source, long timestamp) {
        EventRecord event = this.eventRecord;
        if (event == null) {
            return;
        }
        // Only the first load start is kept. openedAt and activeCount are set together, so later
        // calls change neither.
        if (event.openedAt <= 0) {
            event.openedAt = timestamp;
            event.activeCount = source;
        }
    }

    @Override
    public final void setRenderState(int state) {
        EventRecord event = this.eventRecord;
        if (event != null) {
            event.levelCount = state;
        }
    }

    @Override
    public final void resetSourceType() {
        EventRecord event = this.eventRecord;
        if (event == null) {
            return;
        }
        event.sourceType = -1;
    }

    @Override
    public final void setBufferLevel2(int bufferLevel) {
        this.bitrate = bufferLevel;
    }

    @Override
    public final void setUserAgent(String userAgent) {
        this.errorMessage2 = userAgent;
    }

    @Override
    public final void onTimeout() {
    }

    @Override
    public final void setSessionTime(int time) {
        // Both connection fields always receive the same value.
        this.connection.sessionTime = time;
        this.connection.sessionTimeMs = time;
    }

    @Override
    public final void onFetchResult(MediaItem2 source, DnsTypes.DnsConfig info) {
        // A non-null info takes precedence, and source is then ignored entirely.
        if (info != null) {
            extraParams.put("api", info.getApiName());
        } else if (source != null) {
            this.connection.setSource(source);
            this.currentSource = source;
            EventRecord event = this.eventRecord;
            // rangeEnd stays unset until onPlayStart, so nextWakeTime is only stamped before
            // playback has begun.
            if (event.rangeEnd <= 0) {
                event.nextWakeTime = System.currentTimeMillis();
            }
            EventRecord event2 = this.eventRecord;
            int i = event2.activeCount;
            // activeCount is the source stored by the first recordLoadStart. 1 maps to -1005, 0 to
            // -1004, and any other value records no error.
            if (i == 1) {
                setErrorState(-1005, true);
            } else if (i == 0) {
                setErrorState(-1004, true);
            }
        }
    }

    @Override
    public final void clearPauseStart() {
        EventRecord event = this.eventRecord;
        if (event == null) {
            return;
        }
        event.leftBound = (int) -1;
    }

    @Override
    public final void markPaused() {
        this.paused = true;
        this.connection.renderDirty = true;
    }

    @Override
    public final void setStartOffset(int offset) {
        this.frameRate = offset;
        // The offset is mirrored into frameRate and connection.rangeEnd.
        this.connection.rangeEnd = offset;
    }

    @Override
    public final void onPlaybackTick(long time) {
    }

    @Override
    public final void setVideoWidth(int width) {
    }

    @Override
    public final void resetStallCount() {
        this.connection.eventCount = 0;
    }

    @Override
    public final void onRetry() {
        accumulateStats();
    }

    @Override
    public final void markPrepareTime() {
        EventRecord event = this.eventRecord;
        if (event.idleTimeout <= 0) {
            event.idleTimeout = System.currentTimeMillis();
        }
    }

    @Override
    public final void onTrackChanged(int index) {
        EventRecord event = this.eventRecord;
        if (event != null && index != -1) {
            // -1 is ignored. The first valid index fixes firstSource, and every later one
            // overwrites lastSource.
            if (event.firstSource == -1) {
                this.eventRecord.firstSource = index;
            } else {
                this.eventRecord.lastSource = index;
            }
        }
    }

    @Override
    public final void onPlayStart() {
        // Once playState is 4, play starts are ignored, including the -2001 report.
        if (this.playState != 4) {
            this.playState = 2;
            this.buffering = false;
            if (this.sourceType == 1) {
                EventRecord event = this.eventRecord;
                if (event.rangeStart <= 0) {
                    event.rangeStart = System.currentTimeMillis();
                }
            }
            EventRecord event2 = this.eventRecord;
            // The logger timestamp and the two parameter reads happen only on the first play
            // start. The -2001 report below fires on every call.
            if (event2.rangeEnd <= 0) {
                event2.rangeEnd = System.currentTimeMillis();
                EventLogger logger = this.eventTracker;
                if (logger != null) {
                    logger.record.updatedTime = System.currentTimeMillis();
                }
                EventDataReader params = this.paramMap;
                if (params != null) {
                    this.eventRecord.logLevel = params.getIntValue(63);
                    this.eventRecord.indexMode = params.getIntValue(64);
                }
            }
            setErrorState(-2001, true);
        }
    }
}
