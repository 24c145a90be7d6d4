package app.player;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import app.diagnostics.CrashGuard;
import app.diagnostics.Logger;
import app.dns.DnsConfig;
import app.media.MediaItem2;
import app.media.MediaSource;
import app.network.NetworkReceiver;
import app.support.util.EngineHolder;
import app.support.util.VideoEngineCallback;
import java.util.HashMap;
import java.util.Timer;

/**
 * Collects per-playback stats into a CacheState record that start() creates fresh each time; most
 * setters below do nothing until start() has run.
 */
public final class PlaybackStatsCollector implements PlaybackListener {
    public PlayerSession session;
    public AdaptiveConfig config;
    public boolean buffering;
    public HashMap extraParams;
    public String dataSource;
    public String videoSource;
    public String videoId;
    public String debugInfo;
    public int bitrateList;
    public int bitrate2;
    public int eventCount;
    public MediaItem2 currentSource;
    public long cacheAge;
    public int playState;
    public String mediaUrl;
    public Context context;
    public int bufferLevel;
    public long firstFrameTime;
    public int pendingBytes;
    public int staleCount;
    public int bufferTimeMs;
    public int audioChannels;
    public int stallTime;
    public long bufferTime2;
    public int decoderType;
    public int firstFrameTime2;
    public long lastFrameTime;
    public long eventEndTime;
    public boolean hasVideo;
    public boolean hasAudio;
    public int bitrateLevel;
    public int loadState;
    public int levelCount2;
    public int resumeTime2;
    public int playDuration;
    public boolean fastStart;
    public Timer timer;
    public boolean cpuTimeBase;
    public NetLevelTask levelTask;
    public BufferStats statClass;
    public int resumeTime;
    public int ttl;
    public int levelCount;
    public long lastReportTime;
    public EventTracker eventTracker;
    public long playbackPosition;
    public VideoEngineCallback config2;
    public CacheState eventRecord;
    public long lastRetryTime;

    @Override
    public final void start(long startTime, String source, String errorCode) {
        playState = 1;
        // A new record per start keeps values from an earlier playback from carrying over into
        // this one.
        eventRecord = new CacheState(this.session);
        session.dataSource = source;
        session.errorList = CrashGuard.parse(errorCode);
        eventRecord.offsetLimit = startTime;
        // The retry time and the record's start timestamp are only taken when loadState is 1;
        // otherwise startTimestamp stays 0.
        if (loadState == 1) {
            lastRetryTime = startTime;
        }
        // Keeps the earliest start across repeated starts; it is only written while still unset or
        // non-positive.
        if (eventEndTime <= 0) {
            eventEndTime = startTime;
        }
        buffering = true;
        eventRecord.fallbackValue = session.errorList;
        eventRecord.startTimestamp = loadState == 1 ? startTime : 0L;
        eventRecord.rangeStart = 0;
        eventRecord.openedAt = 0;
        eventRecord.closedAt = 0;
        eventRecord.pendingBytes = 0;
        eventRecord.writeOffset = 0;
        eventRecord.staleCount = 0;
        eventRecord.decoderType = 0;
        eventRecord.audioChannels = 0;
        eventRecord.stallTime = 0;
        eventRecord.firstFrameTime2 = 0;
        eventRecord.fetchEndTime = 0;
        eventRecord.startNanos = 0;
        eventRecord.playDuration = 0;
        eventRecord.endNanos = 0;
        eventRecord.cpuNanos = 0;
        eventCount++;
        // These fields start at Integer.MIN_VALUE rather than 0, so a stored 0 can be told apart
        // from one never set.
        eventRecord.maxAge = Integer.MIN_VALUE;
        eventRecord.minAge = Integer.MIN_VALUE;
        eventRecord.minTimeMs = Integer.MIN_VALUE;
        eventRecord.stopTime = Integer.MIN_VALUE;
        eventRecord.reservedBytes = Integer.MIN_VALUE;
        eventRecord.maxTimeMs = Integer.MIN_VALUE;
        eventRecord.flagMask = Integer.MIN_VALUE;
        // Order matters: "vid" wins over "local_url", which wins over activeCount. An activeCount
        // other than 0 or 1 sets no error state here.
        if (session.errorMessage.equals("vid")) {
            setErrorState(-1002, true);
        } else if (session.errorMessage.equals("local_url")) {
            setErrorState(-1005, true);
        } else if (eventRecord.activeCount == 0) {
            setErrorState(-1003, true);
        } else if (eventRecord.activeCount == 1) {
            setErrorState(-1005, true);
        }
        if (fastStart) {
            AdaptiveConfig adaptiveConfig = config;
            if (Math.random() > 0.0F) {
                adaptiveConfig.sampled = false;
            } else {
                adaptiveConfig.sampled = true;
            }
        }

        Logger.info("VideoEventLoggerV2", "netlevel interval:" + resumeTime + ", max count:" + ttl);
        // The level task is created only once per collector, and only for a positive interval. It
        // first runs after 1000 ms and then every resumeTime ms.
        if (resumeTime > 0 && timer == null && levelTask == null) {
            timer = new Timer();
            levelTask = new NetLevelTask(this);
            timer.schedule(levelTask, 1000L, resumeTime);
            eventRecord.lastIndex = resumeTime;
            PlayerSession playerSession = session;
            if (playerSession.appContext != null) {
                // Guarded by a lock and a null check so that sessions starting at the same time
                // still register a single receiver.
                synchronized ("VideoEventBase") {
                    // The network receiver is shared by all sessions and registered only once
                    if (PlayerSession.receiver == null) {
                        PlayerSession.receiver = new NetworkReceiver();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        filter.addAction("android.net.wifi.RSSI_CHANGED");
                        playerSession.appContext.registerReceiver(PlayerSession.receiver, filter);
                    }
                }
            }

            // A third of the interval, but no less than 200
            int interval = resumeTime / 3;
            levelCount = interval;
            // For example, resumeTime 900 gives 300, while 450 gives 150, which is raised to 200.
            if (interval < 200) {
                levelCount = 200;
            }

            // The stat value and both counters are reset together under one lock.
            synchronized ("VideoEventLoggerV2") {
                EngineHolder.instance.setStat(113, levelCount);
                playbackPosition = 0L;
                lastReportTime = 0L;
            }
        }
    }

    @Override
    public final void setState(int state) {
        CacheState record = this.eventRecord;
        if (record != null) {
            record.cdnSource = state;
        }

    }

    @Override
    public final void setErrorCode(int errorCode) {
        session.bufferingCount = errorCode;
    }

    @Override
    public final void clearStallCount() {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.stallTime = 0L;
        }
    }

    @Override
    public final void setDnsResolver(MediaSource source) {
        session.setMediaSource(source);
        this.currentSource = source;
    }

    @Override
    public final void addHttpDnsInfo(DnsConfig userInfo) {
        if (userInfo != null) {
            // Null configs are ignored. A non-null one replaces any earlier "httpdns" entry.
            extraParams.put("httpdns", userInfo.toMap());
        }

    }

    @Override
    public final void resetShrinkFactor() {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.shrinkFactor = 0.0F;
        }
    }

    @Override
    public final void resetBranchCount() {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.branchCount = -1;
        }
    }

    @Override
    public final void setSeekPosition(int durationMs) {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.spillThreshold = durationMs;
        }
    }

    @Override
    public final void setUserId(String userId) {
        debugInfo = userId;
        if (session != null) {
            session.userId = userId;
        }

    }

    @Override
    public final void setQuery(String query) {
        CacheState record = this.eventRecord;
        if (record != null) {
            record.queryFlag = 1;
            // queryFlag is set even for an empty query, but the stored query then keeps its
            // earlier value.
            if (!TextUtils.isEmpty(query)) {
                eventRecord.query = query;
            }
        }

    }

    @Override
    public final void resetBufferTime() {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.decoderType = 0L;
        }
    }

    @Override
    public final void resetPlayTime() {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.writeOffset = 0L;
        }
    }

    @Override
    public final void setVideoSource(String stats, String betaConfig) {
        videoSource = stats;
        if (session != null) {
            session.videoSource = stats;
        }

        dataSource = betaConfig;
    }

    @Override
    public final void setNetworkConnected(boolean connected) {
        if (connected) {
            // Stored as 1 when connected and 0 when not.
            bitrateList = 1;
        } else {
            bitrateList = 0;
        }
    }

    @Override
    public final void recordFrameTime() {
        CacheState record = this.eventRecord;
        // Unlike the other setters, this one has no null check, so start() must have run first.
        // The timestamp is only overwritten while rangeEnd is not positive.
        if (record.rangeEnd <= 0L) {
            record.startTimestamp = System.currentTimeMillis();
        }

    }

    @Override
    public final void resetFirstFrameTime() {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.firstFrameTime2 = 0L;
        }
    }

    @Override
    public final void resetSeekPosition() {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.seekPosition = -1;
        }
    }

    @Override
    public final void setBitrate(int level) {
        CacheState record = this.eventRecord;
        if (record != null) {
            record.tierIndex = level;
        }

    }

    @Override
    public final void onWait(int durationMs) {
        setErrorState(-2002, false);
        playState = 2;
        statClass.writeFrame(durationMs, "wait");
    }

    @Override
    public final long getPlayDuration() {
        long duration = 0L;
        if (eventRecord != null) {
            long start = eventRecord.offsetLimit;
            duration = 0L;
            if (start > 0L) {
                long end = eventRecord.checksum;
                duration = 0L;
                if (end > 0L) {
                    duration = end - start;
                }
            }
        }

        return duration;
    }

    @Override
    public final void setVideoId(String sessionId) {
        videoId = sessionId;
    }

    @Override
    public final void onExit(int endReason) {
        if (playState == 0) {
        } else {
            long now = System.currentTimeMillis();
            boolean reportOnExit = true;
            // States 4 and 3 write their own exit entry and suppress the session report.
            if (playState == 4) {
                statClass.writeFrame(0, "exit");
                reportOnExit = false;
            }

            if (playState == 3) {
                eventTracker.writeMetrics("exit");
                this.eventRecord.stopTime = now;
                reportOnExit = false;
            }

            playState = 0;
            CacheState record;
            // While still buffering after a recorded start with no rangeEnd, only checksum is
            // closed, and only if it is unset. In every other case totalSize gets the exit time.
            if (!buffering || (record = eventRecord).offsetLimit <= 0L || record.rangeEnd > 0L) {
                this.eventRecord.totalSize = now;
            } else if (record.checksum <= 0L) {
                record.checksum = now;
            }

            if (reportOnExit) {
                session.reportQqMethod();
            }

            // Sent for every exit from a non-zero state, whether or not the session report ran.
            sendEvent(endReason);
        }
    }

    @Override
    public final void resetEventTime() {
        CacheState record = this.eventRecord;
        if (record == null) {
        } else {
            record.gcTime = -1L;
        }
    }

    @Override
    public final void setLogInterval(int loops) {
        bitrate2 = loops;
    }

    @Override
    public final long getCpuTime() {
        EventTracker tracker = this.eventTracker;
        return tracker != null ? tracker.lastSeenTime.cpuTime : -1L;
    }

    @Override
    public final void setCacheMap(int syncedMediaId) {
        session.cacheMap = syncedMediaId;
    }

}
