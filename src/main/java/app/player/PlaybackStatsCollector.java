/*
 * Collects the statistics of one player's playback into a play record (EventRecord) and a session
 * state (ConnectionState). Stall events go to an EventLogger, seek, wait, switch and error
 * operations to an ErrorEventReporter, and sample data to an EventSampler, all built on the same
 * session. The constructor wires these up and calls reset(), which swaps in a new session and
 * re-points the loggers. start() builds a fresh record and re-points its four aliases, and the
 * player's callbacks and setters then fill it. playState decides which logger an incoming event
 * closes (3 an open stall, 4 an open seek, 5 after an error, 0 after exit), while setErrorState
 * keeps errorState together with an elapsed-realtime stamp.
 */
package app.player;

import android.content.Context;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;
import app.common.DiagnosticHelper;
import app.diagnostics.CrashGuard;
import app.diagnostics.LogProvider;
import app.diagnostics.Logger;
import app.dns.DnsConfig;
import app.media.MediaItem2;
import app.media.MediaSource;
import app.network.NetworkReceiver;
import playback.PlaybackParams;
import app.support.util.EngineHolder;
import app.support.util.VideoEngineCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * TTVideoEngine-style playback event logger: collects stall, seek, error and buffer metrics
 * of one playback and builds the oneplay, oneevent, oneopera, sample and playq reports.
 */
public final class PlaybackStatsCollector implements player.Player {
    /**
     * The current session state. The constructor and reset() assign the same object to
     * playerSession, connectionState, connection and key, so a write through any of these names
     * lands in one place until the next reset().
     */
    public ConnectionState session;
    /**
     * True from start() or reset() until onPlayStart(). While it is true and the record's rangeEnd
     * is not yet set, stop and error times go to the record's checksum instead of totalSize, and
     * onFetchError clears load timings.
     */
    public boolean buffering;
    public ArrayList dnsConfigs;
    /**
     * Only its size is read here: while it holds at most one entry, onMovieStalled counts stalls
     * into bufferingCount or otherStallCount.
     */
    public ArrayList playUrls;
    public String playerTag;
    public String sourceTag;
    public String errorMessage;
    /**
     * Stamped by an onMovieStalled call of type 1; the next onStateChange(1) adds the time since
     * then to lastUpdateMs and clears it.
     */
    public long endTime;
    /**
     * Written by setDataLength and copied by applyOptions as the bash option when positive.
     */
    public int bashLevel;
    public int otherStallCount;
    /**
     * Counts network stalls since reset(); the value before each increment becomes the stall
     * event's index, so the first stall has index 0.
     */
    public int blockCount;
    public int reportCount;
    /**
     * Elapsed-realtime stamp kept by setErrorState; 0 when no timed error state is running.
     */
    public long loadStartMillis;
    /**
     * Running sums of the engine's vps and vds counters, grown by accumulateStats on every fetch
     * error and retry.
     */
    public int vpsTotal;
    public int vdsTotal;
    /**
     * 1 after start(), 2 after play start, wait or buffering change, 3 while a network stall event
     * is open, 4 while a seek operation is open, 5 after an error, 0 after exit.
     */
    public int playState;
    /**
     * Last value chosen by setErrorState; calls with usedCdn false leave it at -2001.
     */
    public int errorState;
    /**
     * bufferStats, currentEvent, statClass and counterTracker all hold the one reporter made in
     * the constructor.
     */
    public ErrorEventReporter bufferStats;
    /**
     * Logs network stall events; reset() re-points its session to the new one.
     */
    public EventLogger eventTracker;
    public VideoEngineCallback videoEngine;
    /**
     * Same object as eventRecord and cachedHashBytes; start() re-points all of them together.
     */
    public EventRecord cacheState;
    /**
     * Network stalls counted while playUrls has at most one entry; reset() zeroes it.
     */
    public int bufferingCount;
    /**
     * Alias of session; applyOptions reads hardware, abr, socket and mdl options from it.
     */
    public ConnectionState playerSession;
    public int asyncInit;
    public int codecPool;
    public String decoderName;
    public String debugLog;
    public int bitrateMode;
    public int audioChannels;
    public int decoderType;
    public int activeCount;
    public int firstFrameTime2;
    public int eventCount2;
    public int bufferTimeout;
    public int bufferDirectly;
    public int firstBufEndMs;
    public int cacheHits;
    public int autoRange;
    public int cacheMisses;
    public int downloadCount;
    public int dropFrames;
    public int droppedFrames;
    public int maxBitrate;
    public int volumeBalance;
    public int asyncPos;
    public int avgBitrate;
    public int bandwidthKbps;
    public int asyncPrepare;
    public int frcLevel;
    public int bufferMode;
    /**
     * Another alias of the play record; applyOptions writes its option entries into this record's
     * subcaches map.
     */
    public EventRecord cachedHashBytes;
    /**
     * Static, so it is shared by every collector in the process.
     */
    public static int instanceSequence = 1;
    public String bucket;
    public String sourceTitle;
    /**
     * Wall-clock time of the previous onFetchError, used for the c= gap of the next marker.
     */
    public long lastErrorTime;
    /**
     * The last error passed to onFetchError; a marker entry is written only while it is non-null.
     * onPlayerError and flushErrorLog clear it.
     */
    public DnsConfig dnsConfig;
    public ErrorEventReporter currentEvent;
    public EventSampler config;
    /**
     * Numbers seeks since reset(); onSeek pre-increments it, so the first seek gets 1.
     */
    public int errorCount;
    public long lastEventTime;
    public boolean isLive;
    public int playerType;
    /**
     * Strategy of the previous fetch error, written into markers as st=; set to -1 when a marker
     * is flushed.
     */
    public int cacheIndex;
    public VideoEngineCallback config2;
    /**
     * One map per DNS record added by addDnsRecord; reset() renews the list.
     */
    public ArrayList eventLog;
    /**
     * Error maps from onFetchError and onPlayerError; recordError hands this same list to the play
     * record.
     */
    public ArrayList errorList;
    /**
     * Replaced wholesale by setUrlList; its size gates channelCount in both error paths.
     */
    public ArrayList bufferEvents;
    /**
     * Marker strings of the form [ec=code,p=position,t=time,c=gap,st=strategy].
     */
    public ArrayList markerLog;
    public EventRecord eventRecord;
    /** The session that a fresh record is keyed by, and the operation side's counters. */
    public ConnectionState key;
    public ErrorEventReporter counterTracker;
    public HashMap cacheMap;
    public int dropCount;
    /**
     * Counts errors from the two player error domains while bufferEvents has at most one entry.
     */
    public int channelCount;
    public int retryCount;
    public String cacheKey;
    public int bitrateList;
    public String formatCode;
    public int codecType;
    public int bufferCount;
    /**
     * Per-playback extra entries (api, httpdns, localdns, player, cdn); reset() replaces the map.
     */
    public HashMap extraParams;
    public String dataSource;
    public String videoSource;
    public String videoId;
    public String debugInfo;
    public int bitrate2;
    public int eventCount;
    public MediaItem2 currentSource;
    public long cacheAge;
    public String mediaUrl;
    public Context context;
    public int bufferLevel;
    public long firstFrameTime;
    public int pendingBytes;
    public int staleCount;
    public int bufferTimeMs;
    public int stallTime;
    public long bufferTime2;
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
    /**
     * Created by start() together with levelTask, and only while both are null; onReleased cancels
     * and clears them.
     */
    public Timer timer;
    public boolean cpuTimeBase;
    public NetLevelTask levelTask;
    public ErrorEventReporter statClass;
    /**
     * Period in milliseconds of the net-level timer; zero or less keeps start() from creating it.
     */
    public int resumeTime;
    public int ttl;
    /**
     * A third of resumeTime, raised to at least 200, and passed to the engine holder as stat 113.
     */
    public int levelCount;
    public long lastReportTime;
    public long playbackPosition;
    public long lastRetryTime;
    public ArrayList pendingEvents;
    public Map headerMap;
    public Map sessionMeta;
    public String bvlValue;
    public String extraInfo;
    public String toTarget;
    public String errorMessage2;
    public int frameRate;
    public int bitrate;
    public int frameDrops;
    public int concurrency;
    public long lastUpdateMs;
    public long sessionStart;
    public int pauseCount;
    public int audioBitrate;
    public int frameCount;
    public int sampleRate;
    public int segmentCount;
    public int bitrateStep;
    public int bitrateIndex;
    public int maxBufferMs;
    public int qualityLevel;
    /**
     * Flag passed to each new ConnectionState that reset() builds.
     */
    public boolean preloaded;
    public int mediaType;
    public int firstLoadTime;
    public int pendingSeek;
    public int minBitrate;
    public int bufferLimit;
    /**
     * Pause entries [p=position,t=time] added by pause().
     */
    public ArrayList bufferLog;
    /**
     * Entries of the same form added by play().
     */
    public ArrayList errorLog;
    /**
     * Seek-target entries added by onSeek(String).
     */
    public ArrayList seekLog;
    public ArrayList infoLog;
    /**
     * Receives option-45 snapshots and switch entries from onBufferingChanged.
     */
    public ArrayList stateLog;
    public ArrayList extraLog;
    /**
     * Static, so it is shared by every collector in the process.
     */
    public static int sequenceNumber = 1;
    public String sourceUrl;
    public String host;
    public boolean timerRunning;
    public ConnectionState connectionState;
    public long bufferStartTime;
    public int connectedFlag;
    public long lastTimestamp;
    public int pendingError;
    public int rebufferStart;
    public int switchCount;
    public long downloadDelay;
    public int seekTarget;
    public DnsResolver resolver;
    public ArrayList eventQueue;
    /**
     * Wall time of the first recorded failure; later calls keep it.
     */
    public long failureTime;
    public int secondBufferLevel;
    public long speedTotalBytes;
    public long cacheTtlMs;
    public String name;
    public ArrayList timeline;
    public int networkState;
    /**
     * First non-empty failure reason; later reasons are dropped.
     */
    public String failureReason;
    public int connectTimeoutMs;
    /**
     * Speed-change entries written by recordPlaybackParams.
     */
    public ArrayList playParamLog;
    public long firstDecodeTime;
    public int minBufferMs;
    public int startPosition;
    /**
     * Wall-clock time of every rebuffer, as strings, in call order.
     */
    public ArrayList rebufferTimestamps;
    public int rebufferCount;
    public ArrayList pendingLog;
    public long eventStartTime;
    public ArrayList speedLog;
    public int maxPending;
    public String statusCode;
    public int bufferSize;
    public int bufferingStart;
    public int prepareState;
    public long elapsedTime;
    public int bufferStallTime;
    public int pendingRetry;
    /**
     * Sum of sizes reported to accumulateSpeed for the current load id, guarded by the same string
     * lock as start().
     */
    public long lastRealTime;
    /**
     * Load id that accumulateSpeed compares against; reports for other ids are ignored.
     */
    public int loadAttempts;
    /**
     * Sum of the times reported alongside lastRealTime.
     */
    public long speedTimestamps;
    public String cookie;
    public ConnectionState connection;
    public VideoEngineCallback paramMap;
    public int pendingFlags;
    public boolean paused;
    public int sessionFlags;
    public int stallCount;
    public String streamId;
    public int retries;
    public int sourceType;
    public int urlIndex;
    public int bufferDelay;
    public int cdnIndex;
    /**
     * Start of the error marker written by onPlayerError and flushErrorLog; a marker needs it
     * positive, and both set it to Integer.MIN_VALUE afterwards.
     */
    public long startMillis;
    public int seekCount;
    public int renderCount;
    public int videoWidth;
    public long prepareTime;
    public int videoHeight;
    public int loopCount;
    public int audioCodec;
    public int videoCodec;
    public int surfaceType;
    public int renderType;
    public long closedAt;

    /**
     * A collector for one player: the engine callback it reads, one session state shared under
     * all of its names, the play record, and the event, operation and sample loggers.
     */
    public PlaybackStatsCollector(Context context, VideoEngineCallback engine) {
        this.context = context;
        // One engine callback under three names: config2 supplies the p= position in every log
        // entry, paramMap the values captured at first frame.
        videoEngine = config2 = paramMap = engine;
        // reset() at the end replaces this session right away with one built from the preloaded
        // field.
        session = playerSession = connectionState = connection = key = new ConnectionState(engine, false, context);
        // One play record under four names, also set on the session, so code holding the session
        // reaches the same record.
        eventRecord = cacheState = cachedHashBytes = session.cacheState = new EventRecord(session);
        eventTracker = new EventLogger(context, session);
        // The four names are one reporter, so closing an operation through any of them closes the
        // same one.
        currentEvent = bufferStats = statClass = counterTracker = new ErrorEventReporter(context, session);
        config = new EventSampler(session);
        dnsConfigs = new ArrayList();
        playUrls = new ArrayList();
        markerLog = new ArrayList();
        bufferLog = new ArrayList();
        errorLog = new ArrayList();
        seekLog = new ArrayList();
        infoLog = new ArrayList();
        stateLog = new ArrayList();
        extraLog = new ArrayList();
        eventQueue = new ArrayList();
        timeline = new ArrayList();
        playParamLog = new ArrayList();
        rebufferTimestamps = new ArrayList();
        pendingLog = new ArrayList();
        speedLog = new ArrayList();
        // reset() must run after the loggers exist, because it re-points eventTracker and
        // currentEvent at the new session.
        reset();
    }

    /** Tells the session the logger's new state (an exit reason, 4 for an error, or a play state). */
    public final void sendEvent(int state) {
        ConnectionState s = session;
        if (s != null) {
            s.loggerState = state;
            s.notifyStateChange();
        }
    }

    /** Keeps the error on the play record: the first error's type and code, and a count of all. */
    public final void recordError(DnsConfig error) {
        // Reached from onPlayerError; a null record or null error does nothing.
        EventRecord record = this.eventRecord;
        if (record == null || error == null) {
            return;
        }
        // An errc of 0 or Integer.MIN_VALUE counts as unset, so only the first error's type and
        // code are kept.
        if (record.errc == 0 || record.errc == Integer.MIN_VALUE) {
            record.errt = error.getType();
            record.errc = error.code;
        }
        // Integer.MIN_VALUE means no count yet, so the first error gives 1 rather than MIN_VALUE
        // plus 1; three errors give 3.
        record.accuErrc = record.accuErrc == Integer.MIN_VALUE ? 1 : record.accuErrc + 1;
        // The record shares the collector's own errorList, so later error maps show up there too.
        record.errorList = this.errorList;
    }



    @Override
    public final void setSessionStats(HashMap stats) {
        ConnectionState session = this.session;
        if (session != null) {
            session.statsMap = stats;
        }
    }

    @Override
    public final void onPlayerEvent(DnsConfig config) {
        // Routes through onFetchResult with no source, so a non-null config only records its api
        // name and a null one records nothing.
        onFetchResult(null, config);
    }

    @Override
    public final void addDnsConfig(DnsConfig dns) {
        dnsConfigs.add(dns);
    }

    @Override
    public final void setCacheTime(long time) {
        EventRecord cacheState = this.cacheState;
        if (cacheState != null) {
            cacheState.cacheTime = time;
            // While buffering on a record whose activeCount is 0, a cache time moves the error
            // state to -1005.
            if (buffering && cacheState.activeCount == 0) {
                setErrorState(-1005, true);
            }
        }
    }

    // Adds the engine's current "vps" and "vds" counters to the running totals
    public final void accumulateStats() {
        // Called from onFetchError and onRetry, so the totals grow once per error or retry. The
        // stats map must hold Long values under both keys for the casts to work.
        VideoEngineCallback engine = videoEngine;
        if (engine != null) {
            HashMap stats = engine.getDefaultStats();
            if (stats != null) {
                int vps = ((Long) stats.get("vps")).intValue();
                int vds = ((Long) stats.get("vds")).intValue();
                vpsTotal += vps;
                vdsTotal += vds;
            }
        }
    }

    @Override
    public final void updateTimerState(int state) {
        // activeCount becomes 1 when state is 1, when state is nonzero on a dir_url source, or
        // when pathType is 1 or 2; otherwise 0. E.g. state 2 on a vid source with pathType 0 gives
        // 0.
        if (state != 1 && (state == 0 || !session.sourceType.equals("dir_url"))) {
            int pathType = session.pathType;
            if (pathType != 1 && pathType != 2) {
                cacheState.activeCount = 0;
                return;
            }
        }
        cacheState.activeCount = 1;
    }

    /**
     * A null record makes this do nothing. With usedCdn false the state becomes -2001 and the
     * stamp is cleared whatever code is passed.
     */
    public final void setErrorState(int errorState, boolean usedCdn) {
        if (cacheState == null) {
            return;
        }
        if (usedCdn) {
            this.errorState = errorState;
            // -1002 to -1005 stamp only when no stamp is running, -2002 and -2003 always restamp,
            // and any other code clears the stamp. E.g. -1003 then -1005 keep the first stamp,
            // while -2003 twice restamps each time.
            if (errorState != -1002 && errorState != -1003 && errorState != -1004
                    && errorState != -1005) {
                if (errorState != -2003 && errorState != -2002) {
                    loadStartMillis = 0L;
                } else {
                    loadStartMillis = SystemClock.elapsedRealtime();
                }
            } else if (loadStartMillis == 0L) {
                // keep the start time of the first failure in a row
                loadStartMillis = SystemClock.elapsedRealtime();
            }
        } else {
            this.errorState = -2001;
            loadStartMillis = 0L;
        }
    }

    /**
     * Type 0 opens a block_net stall event on eventTracker unless a stall or seek is already open.
     * Type 1 only counts and stamps endTime. Both then update the error state and the record's
     * stall times.
     */
    @Override
    public final void onMovieStalled(int type, int value) {
        Logger.info("VideoEventLoggerV2", "movieStalled, type: " + type);
        if (type == 0) {
            int playState = this.playState;
            // A stall while a stall (3) or seek (4) is open does not open a second event.
            if (playState != 3 && playState != 4) {
                this.playState = 3;
                // Post-increment, so the event gets the count before this stall.
                int stallIndex = blockCount++;
                EventLogger tracker = eventTracker;
                Logger.debug("VideoEventOneEvent", "movieStalled");
                tracker.statClass.timestamp = System.currentTimeMillis();
                LoginCallback event = tracker.statClass;
                event.stallValue = value;
                event.stallIndex = stallIndex;
                event.eventType = "block_net";
                ConnectionState trackedSession = tracker.session;
                // Bitrate, definition, abr flag and load info are read only when the tracked
                // session has a player.
                if (trackedSession != null && trackedSession.player != null) {
                    event.bitrate = trackedSession.bitrate;
                    event.definition = trackedSession.definition;
                    Map extraInfo = trackedSession.extraInfo;
                    if (extraInfo != null) {
                        Object abrUsed = extraInfo.get("abr_used");
                        if (abrUsed != null) {
                            tracker.statClass.abrUsed = (Integer) abrUsed;
                        }
                    }
                    tracker.statClass.playerOption = tracker.session.player.getLongValue(56);
                    // load info as "key:value" pairs separated by ';' in a fixed order
                    String loadInfo = tracker.session.player.getStringValue(55);
                    if (loadInfo != null) {
                        // Each of the six slots is read only if it exists and holds its expected
                        // key, taking the text after the first colon. E.g. "fvl:120;fal:80" sets
                        // fvl 120 and fal 80 and leaves the other four alone. A non-numeric value
                        // makes Long.valueOf throw.
                        String[] parts = loadInfo.split(";");
                        int length = parts.length;
                        if (length > 0 && parts[0].contains("fvl")) {
                            int indexOf = parts[0].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.fvl = Long.valueOf(parts[0]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (1 < length && parts[1].contains("fal")) {
                            int indexOf = parts[1].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.fal = Long.valueOf(parts[1]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (2 < length && parts[2].contains("dvl")) {
                            int indexOf = parts[2].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.dvl = Long.valueOf(parts[2]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (3 < length && parts[3].contains("dal")) {
                            int indexOf = parts[3].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.dal = Long.valueOf(parts[3]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (4 < length && parts[4].contains("bvl")) {
                            int indexOf = parts[4].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.bvl = Long.valueOf(parts[4]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (5 < length && parts[5].contains("bal")) {
                            int indexOf = parts[5].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.bal = Long.valueOf(parts[5]
                                        .substring(indexOf + 1));
                            }
                        }
                        // The session is refreshed and its summary rebuilt only when load info was
                        // present.
                        tracker.session.refresh();
                        ConnectionState refreshedSession = tracker.session;
                        refreshedSession.summary = ConnectionState.summarize(refreshedSession.details);
                    }
                }
            }
        }
        // With at most one play url, type 0 counts into bufferingCount and type 1 into
        // otherStallCount; other types are not counted.
        if (playUrls.size() <= 1) {
            if (type != 0) {
                if (type == 1) {
                    otherStallCount++;
                }
            } else {
                bufferingCount++;
            }
        }
        if (this.cacheState == null) {
            return;
        }
        // A network stall during a seek keeps the seek's error state; a type 1 stall always sets
        // -2004.
        if (type == 0) {
            if (this.playState != 4) {
                setErrorState(-2003, true);
            }
        } else if (type == 1) {
            setErrorState(-2004, true);
        }
        long currentTimeMillis = System.currentTimeMillis();
        EventRecord cacheState = this.cacheState;
        // firstStallTime is set once per record, lastStallTime on every stall.
        if (cacheState.firstStallTime <= 0L) {
            cacheState.firstStallTime = currentTimeMillis;
        }
        if (type == 1) {
            endTime = currentTimeMillis;
        }
        cacheState.lastStallTime = currentTimeMillis;
    }


    // Copies the options that differ from their defaults into the option map.
    public final void applyOptions() {
        // Most entries are written only when the value is positive or nonzero, so zero leaves the
        // key out. render_type, mc_render and audio_render_type are also written at zero, and
        // image_scale always is. Values come from setIntOption: e.g. option 25 feeds
        // network_timeout, 28 sr, 36 enable_loadcontrol and 43 lazy_seek.
        int value;
        if ((value = playerSession.videoHw) != 0) {
            cachedHashBytes.subcaches.put("v_hw", value);
        }

        if ((value = playerSession.audioHw) != 0) {
            cachedHashBytes.subcaches.put("a_hw", value);
        }

        if ((value = asyncInit) != 0) {
            cachedHashBytes.subcaches.put("async_init", value);
        }

        if ((value = codecPool) != 0) {
            cachedHashBytes.subcaches.put("codec_pool", value);
        }

        // The session's codecName must be non-null here.
        if ((playerSession.codecName).equals("bytevc1")) {
            cachedHashBytes.subcaches.put("bytevc1", 1);
        }

        if ((value = firstFrameTime2) > 0) {
            cachedHashBytes.subcaches.put("network_timeout", value);
        }

        if ((value = bufferTimeout) > 0) {
            cachedHashBytes.subcaches.put("buffer_timeout", value);
        }

        if ((value = bufferDirectly) > 0) {
            cachedHashBytes.subcaches.put("buffer_directly", value);
        }

        if ((value = firstBufEndMs) > 0) {
            cachedHashBytes.subcaches.put("first_buf_end_ms", value);
        }

        if ((value = cachedHashBytes.chunkIndex) > 0) {
            cachedHashBytes.subcaches.put("oes_texture", value);
        }

        if ((value = maxBitrate) > 0) {
            cachedHashBytes.subcaches.put("sr", value);
        }

        if ((value = volumeBalance) > 0) {
            cachedHashBytes.subcaches.put("volume_balance", value);
        }

        if ((value = bashLevel) > 0) {
            cachedHashBytes.subcaches.put("bash", value);
        }

        if ((value = playerSession.abrMode) > 0) {
            cachedHashBytes.subcaches.put("abr", value);
        }

        // preload is taken from the session's record when its lastSeenTime equals 2.
        if ((playerSession.cacheState.lastSeenTime) == 2) {
            cachedHashBytes.subcaches.put("preload", 1);
        }

        if ((value = cacheHits) > 0) {
            cachedHashBytes.subcaches.put("engine_looper", value);
        }

        if ((value = autoRange) > 0) {
            cachedHashBytes.subcaches.put("auto_range", value);
        }

        if ((value = cacheMisses) > 0) {
            cachedHashBytes.subcaches.put("hw_drop", value);
        }

        if ((value = downloadCount) > 0) {
            cachedHashBytes.subcaches.put("enable_https", value);
        }

        if ((value = cachedHashBytes.tierIndex) > 0) {
            cachedHashBytes.subcaches.put("enable_hijack", value);
        }

        if ((value = cachedHashBytes.shardIndex) > 0) {
            cachedHashBytes.subcaches.put("hijack_retry", value);
        }

        if ((value = dropFrames) > 0) {
            cachedHashBytes.subcaches.put("fallback_api", value);
        }

        if ((value = asyncPos) > 0) {
            cachedHashBytes.subcaches.put("async_pos", value);
        }

        if ((value = playerSession.socketReuse) > 0) {
            cachedHashBytes.subcaches.put("socket_reuse", value);
        }

        if ((value = playerSession.mdlType) > 0) {
            cachedHashBytes.subcaches.put("mdl_type", value);
        }

        if ((value = droppedFrames) > 0) {
            cachedHashBytes.subcaches.put("enable_loadcontrol", value);
        }

        if ((value = bitrateMode) >= 0) {
            cachedHashBytes.subcaches.put("render_type", value);
        }

        cachedHashBytes.subcaches.put("image_scale", avgBitrate);
        // reset() sets decoderType to Integer.MIN_VALUE, so mc_render stays out until
        // setNetworkType gives it a value of 0 or more.
        if ((value = decoderType) >= 0) {
            cachedHashBytes.subcaches.put("mc_render", value);
        }

        if ((value = activeCount) >= 0) {
            cachedHashBytes.subcaches.put("audio_render_type", value);
        }

        if ((value = bandwidthKbps) > 0) {
            cachedHashBytes.subcaches.put("skip_find_stream", value);
        }

        if ((value = asyncPrepare) > 0) {
            cachedHashBytes.subcaches.put("async_prepare", value);
        }

        if ((value = frcLevel) > 0) {
            cachedHashBytes.subcaches.put("frc_level", value);
        }

        if ((value = bufferMode) > 0) {
            cachedHashBytes.subcaches.put("lazy_seek", value);
        }

        if ((value = eventCount2) > 0) {
            cachedHashBytes.subcaches.put("keep_formater_alive", value);
        }

        if ((value = cachedHashBytes.hourValue) > 0) {
            cachedHashBytes.subcaches.put("dis_short_seek", value);
        }

        if ((value = cachedHashBytes.yearValue) > 0) {
            cachedHashBytes.subcaches.put("pref_near_sample", value);
        }
    }

    @Override
    public final void setDecoderName(String name) {
        // Null or empty names keep the previous decoder name.
        if (playerSession != null && name != null && !name.isEmpty()) {
            playerSession.decoderName = name;
        }
    }

    @Override
    public final void setFpsLimit(int fpsLimit) {
        audioChannels = fpsLimit;
    }







    @Override
    public final void setSourceTitle(String title) {
        if (title != null) {
            sourceTitle = title;
        }
    }

    @Override
    public final void resetPendingDelay() {
        EventRecord record = this.eventRecord;
        if (record == null) {
            return;
        }
        record.pendingDelay = 0L;
    }

    @Override
    public final void setCacheKey(String key) {
        // Kept in decoderName, which reset() clears to null.
        this.decoderName = key;
    }

    public final void updateEventRecord(DnsConfig config) {
        if (eventRecord == null) return;
        // Any of the three fields differing from Integer.MIN_VALUE means an earlier error filled
        // them, so only the first error is kept. resetFrameIndex setting priority to -1 also
        // blocks later fills.
        if (eventRecord.priority != Integer.MIN_VALUE ||
                eventRecord.retryCount != Integer.MIN_VALUE ||
                eventRecord.hashBytes != Integer.MIN_VALUE) {
            return;
        }
        eventRecord.retryCount = config.getType();
        eventRecord.priority = config.paramMap;
        eventRecord.hashBytes = config.cachedHashBytes;
    }

    @Override
    public final void onBitrateChanged() {
    }

    @Override
    public final void setHost(String host) {
        if (session == null) return;
        if (host == null || host.isEmpty()) return;
        session.host = host;
    }

    @Override
    public final void setChunkIndex(int index) {
        if (eventRecord == null) return;
        eventRecord.chunkIndex = index;
    }

    /**
     * Only the start of a seek (seekComplete false) opens an operation; both begin and end set
     * error state -2002.
     */
    @Override
    public final void onSeek(int from, int to, boolean seekComplete) {
        if (!seekComplete) {
            long now = System.currentTimeMillis();

            // An open stall is closed as ended by the seek, and seekStartTime stamps that moment.
            if (playState == 3) {
                eventTracker.recordEvent("seek");
                eventRecord.seekStartTime = now;
            }

            int state = this.playState;
            ErrorEventReporter event = this.currentEvent;
            // A seek during an open seek closes the earlier one first, so each seek gets its own
            // operation.
            if (state == 4) {
                event.recordEvent(0, "seek");
            }

            int sequence = ++errorCount;
            playState = 4;
            LogProvider.info("VideoEventOneOpera", "quill beginSeek from " + from + " to " + to);
            // The operation starts at zero duration and carries the from and to positions as
            // strings.
            event.eventInfo.startTime = System.currentTimeMillis();
            EventLog info = event.eventInfo;
            info.eventType = "seek";
            info.fromPosition = Integer.toString(from);
            event.eventInfo.toPosition = Integer.toString(to);
            EventLog seekInfo = event.eventInfo;
            seekInfo.duration = 0L;
            seekInfo.sequence = sequence;
            ConnectionState eventSession = event.session;
            if (eventSession != null) {
                seekInfo.playerType = eventSession.playerType;
                seekInfo.liveMode = eventSession.liveMode;
            }
            // The reporter copies the record's play and seek start times so it can measure from
            // them.
            EventRecord record = this.eventRecord;
            event.playStartTime = record.playStartTime;
            event.seekStartTime = record.seekStartTime;
            lastEventTime = now;
            record.lastSeekTime = now;
            // The target position is kept in flagMask, which start() sets to Integer.MIN_VALUE.
            record.flagMask = to;
            lastEventTime = SystemClock.elapsedRealtime();
        }
        setErrorState(-2002, true);
    }

    @Override
    public final void setNanoAdjust(long nanos) {
        // Only the first positive value is kept.
        if (eventRecord == null || eventRecord.nanoAdjust > 0L) return;
        eventRecord.nanoAdjust = nanos;
    }

    @Override
    public final void onSample(String videoKey, String audioKey, float videoSpeed, float audioSpeed,
                               float videoRate, float audioRate, long position) {
        // Adds a sample for video and audio when their keys match entries of the session's fileKey
        // map. The counts grow even when nothing matched, and reaching sampleThreshold in either
        // sends or reports the batch.
        EventSampler adaptiveConfig = config;
        if (adaptiveConfig == null) return;
        if (adaptiveConfig.enabled && adaptiveConfig.session != null) {
            adaptiveConfig.refreshSamples();
            String times = String.valueOf(adaptiveConfig.session.sampleTime);
            if (adaptiveConfig.session != null && !TextUtils.isEmpty(videoKey) && !TextUtils.isEmpty(audioKey)) {
                HashMap fileInfo = adaptiveConfig.session.fileInfo;
                // A key equal to -1 skips the matching, but the counts below still grow.
                if (fileInfo != null && !videoKey.equals("-1") && !audioKey.equals("-1")) {
                    // Each fileKey entry maps an integer index to a key string; one entry can
                    // match both video and audio.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) fileInfo.get("fileKey")).entrySet()) {
                        if (((String) entry.getValue()).equals(videoKey)) {
                            adaptiveConfig.sampleRecord.videoKeys.add(adaptiveConfig.resolveFileKey((Integer) entry.getKey()));
                            // The position is narrowed to int, so values above Integer.MAX_VALUE
                            // wrap.
                            adaptiveConfig.sampleRecord.videoPositions.add(Integer.valueOf((int) position));
                            adaptiveConfig.sampleRecord.videoSpeeds.add(Float.valueOf(videoSpeed));
                            adaptiveConfig.sampleRecord.videoRates.add(Float.valueOf(videoRate));
                            adaptiveConfig.sampleRecord.videoTimes.add(times);
                        }
                        if (((String) entry.getValue()).equals(audioKey)) {
                            adaptiveConfig.sampleRecord.audioKeys.add(adaptiveConfig.resolveFileKey((Integer) entry.getKey()));
                            adaptiveConfig.sampleRecord.audioPositions.add(Integer.valueOf((int) position));
                            adaptiveConfig.sampleRecord.audioSpeeds.add(Float.valueOf(audioSpeed));
                            adaptiveConfig.sampleRecord.audioRates.add(Float.valueOf(audioRate));
                            adaptiveConfig.sampleRecord.audioTimes.add(times);
                        }
                    }
                }
            }
            SampleRecord counts = adaptiveConfig.sampleRecord;
            counts.videoCount++;
            counts.audioCount++;
            LogProvider.info("VideoEventSampleRecord",
                    "quill video count:" + adaptiveConfig.sampleRecord.videoCount + ",audio count:"
                    + adaptiveConfig.sampleRecord.audioCount);
            SampleRecord record = adaptiveConfig.sampleRecord;
            int videoCount = record.videoCount;
            int threshold = adaptiveConfig.sampleThreshold;
            // E.g. with a threshold of 10 the tenth call sends: sendSamples(0) when nothing is
            // pending, reportSamples otherwise.
            if (videoCount >= threshold || record.audioCount >= threshold) {
                if (record.pending == 0) {
                    adaptiveConfig.sendSamples(0);
                } else {
                    adaptiveConfig.reportSamples();
                }
            }
        }
    }

    @Override
    public final void setSegmentRange(int lruSize, int lfuSize, int probationSize, int protectedSize) {
        if (eventRecord == null) return;
        eventRecord.lruSize = lruSize;
        eventRecord.lfuSize = lfuSize;
        eventRecord.probationSize = probationSize;
        eventRecord.protectedSize = protectedSize;
    }

    @Override
    public final void setTitle(String title) {
        if (eventRecord == null) return;
        eventRecord.title = title;
    }

    @Override
    public final void addDnsRecord(int key, DnsConfig config) {
        // Each record is tagged with apiver from key; eventLog is renewed by reset().
        HashMap record = config.toMap();
        record.put("apiver", key);
        eventLog.add(record);
    }

    @Override
    public final void onFetchError(DnsConfig error, int state) {
        // Errors from the two player error domains count into channelCount only while bufferEvents
        // has at most one entry.
        if ((error.cachedKeyBytes.equals("kTTVideoErrorDomainVideoOwnPlayer")
                || error.cachedKeyBytes.equals("kTTVideoErrorDomainVideoOSPlayer"))
                && bufferEvents.size() <= 1) {
            channelCount++;
        }

        // The error is logged with its strategy and apiver 0, its first type and codes go on the
        // record, and the engine's vps and vds are added to the totals.
        HashMap errorMap = error.toMap();
        errorMap.put("strategy", Integer.valueOf(state));
        errorMap.put("apiver", Integer.valueOf(0));
        this.errorList.add(errorMap);
        this.updateEventRecord(error);
        this.accumulateStats();
        int currentState = this.playState;
        // An open stall counts the error as a retry on its event; an open seek counts it in
        // seekRetries.
        if (currentState == 3) {
            eventTracker.currentEvent.seekCount++;
        }
        if (currentState == 4) {
            currentEvent.eventInfo.seekRetries++;
        }

        long now = System.currentTimeMillis();
        // A marker needs an earlier error. It records that error's code, the position, the gap
        // since it and its strategy. E.g. errors at 1000 and 1600 ms, the first with strategy 2,
        // give c=600,st=2.
        if (dnsConfig != null) {
            long previous = this.lastErrorTime;
            if (previous > 0L) {
                long elapsed = now - previous;
                StringBuilder marker = new StringBuilder("[ec=");
                marker.append(dnsConfig.paramMap);
                marker.append(",p=");
                VideoEngineCallback callback = this.config2;
                if (callback != null) {
                    marker.append(callback.getIntValue(67));
                } else {
                    marker.append("-1");
                }
                StringBuilder fullMarker = marker.append(",t=").append(System.currentTimeMillis()).append(",c=")
                        .append(elapsed).append(",st=").append(cacheIndex).append("]");
                this.markerLog.add(fullMarker.toString());
            }
        }

        // The current error becomes the previous one for the next marker.
        this.dnsConfig = error;
        this.lastErrorTime = now;
        this.cacheIndex = state;
        if (this.buffering) {
            // States 1 and 2 clear the stall timings, state 3 keeps them, any other state leaves everything as is.
            stateReset:
            {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            return;
                        }
                        break stateReset;
                    }
                } else {
                    // Only state 1 also clears nextWakeTime, then falls through to the stall reset
                    // it shares with state 2.
                    this.eventRecord.nextWakeTime = 0L;
                }

                EventRecord stallRecord = this.eventRecord;
                stallRecord.stallTime = 0L;
                stallRecord.stallDuration = 0L;
                stallRecord.openedAt = 0L;
                stallRecord.writeOffset = 0L;
                stallRecord.updatedTime = 0L;
            }

            // After the switch, states 1 to 3 clear the stall timings again when bufferingState is
            // 1, and the load timings below always.
            EventRecord record = this.eventRecord;
            if (record.bufferingState == 1) {
                record.stallTime = 0L;
                record.stallDuration = 0L;
                record.openedAt = 0L;
                record.writeOffset = 0L;
                record.updatedTime = 0L;
            }
            record.playDuration = 0L;
            record.rangeStart = 0L;
            record.closedAt = 0L;
            record.seekDuration = 0L;
            record.pendingDelay = 0L;
            record.lastReadTime = 0L;
            record.lastFrameTime = 0L;
            record.lastWriteTime = 0L;
            record.fetchEndTime = 0L;
            record.fetchStartTime = 0L;
            record.startNanos = 0L;
            record.endNanos = 0L;
            record.prepareStartTime = 0L;
            record.prepareEndTime = 0L;
            record.expiryTime = 0L;
            record.pageOffset = 0L;
            record.byteCount = 0L;
            record.frameCount = 0L;
            record.droppedFrames = 0L;
            record.queuedTime = 0L;
            record.retryDelay = 0L;
            record.timeoutMillis = 0L;
            record.networkRetries = 0L;
            record.markTime = 0L;
            record.sizeBytes = 0L;
            record.sequenceNumber = 0L;
        }
    }

/**
 * Collects per-playback stats into a EventRecord record that start() creates fresh each time; most
 * setters below do nothing until start() has run.
 */

    @Override
    public final void start(long startTime, String source, String errorCode) {
        // state 1 marks a started playback. Every later event in this start works on the record
        // created here.
        playState = 1;
        // A fresh record for each start, and the four aliases are re-pointed so setters and the
        // session see it.
        eventRecord = new EventRecord(this.session);
        cacheState = cachedHashBytes = session.cacheState = eventRecord;
        eventRecord.initialUrl = host;
        session.sourceType = source;
        // The parsed errorCode is kept on the session and copied to fallbackValue, which
        // getSessionTag returns.
        session.errorList = CrashGuard.parse(errorCode);
        eventRecord.offsetLimit = startTime;
        // With loadState 1, startTime also becomes the retry time and the record's startTimestamp;
        // otherwise startTimestamp is 0.
        if (loadState == 1) {
            lastRetryTime = startTime;
        }
        // eventEndTime keeps the first start time across starts until something clears it.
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
        // Counts starts; setFailureSource sets it back to 0.
        eventCount++;
        // Integer.MIN_VALUE marks these fields as not yet set; e.g. onSwitchStream later puts a
        // positive time in reservedBytes.
        eventRecord.maxAge = Integer.MIN_VALUE;
        eventRecord.minAge = Integer.MIN_VALUE;
        eventRecord.minTimeMs = Integer.MIN_VALUE;
        eventRecord.stopTime = Integer.MIN_VALUE;
        eventRecord.reservedBytes = Integer.MIN_VALUE;
        eventRecord.maxTimeMs = Integer.MIN_VALUE;
        eventRecord.flagMask = Integer.MIN_VALUE;
        // Initial error state by source: vid gives -1002 and local_url -1005. Other sources get
        // -1003 for activeCount 0 and -1005 for 1, and any other activeCount leaves the state
        // unchanged.
        if (session.sourceType.equals("vid")) {
            setErrorState(-1002, true);
        } else if (session.sourceType.equals("local_url")) {
            setErrorState(-1005, true);
        } else if (eventRecord.activeCount == 0) {
            setErrorState(-1003, true);
        } else if (eventRecord.activeCount == 1) {
            setErrorState(-1005, true);
        }
        // With fastStart set, the sampler's sampled flag is drawn from Math.random().
        if (fastStart) {
            EventSampler adaptiveConfig = config;
            if (Math.random() > 0.0F) {
                adaptiveConfig.sampled = false;
            } else {
                adaptiveConfig.sampled = true;
            }
        }

        Logger.info("VideoEventLoggerV2", "netlevel interval:" + resumeTime + ", max count:" + ttl);
        // The net-level timer starts only for a positive interval and only once. It fires first
        // after 1000 ms and then every resumeTime ms, and onReleased stops it.
        if (resumeTime > 0 && timer == null && levelTask == null) {
            timer = new Timer();
            levelTask = new NetLevelTask(this);
            timer.schedule(levelTask, 1000L, resumeTime);
            eventRecord.lastIndex = resumeTime;
            ConnectionState playerSession = session;
            // The receiver is registered only when the session has an app context.
            if (playerSession.appContext != null) {
                synchronized ("VideoEventBase") {
                    // The network receiver is shared by all sessions and registered only once
                    if (ConnectionState.receiver == null) {
                        ConnectionState.receiver = new NetworkReceiver();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        filter.addAction("android.net.wifi.RSSI_CHANGED");
                        playerSession.appContext.registerReceiver(ConnectionState.receiver, filter);
                    }
                }
            }

            // A third of the interval, but no less than 200
            int interval = resumeTime / 3;
            levelCount = interval;
            // E.g. resumeTime 900 gives 300, while 450 gives 150, which is raised to 200.
            if (interval < 200) {
                levelCount = 200;
            }

            // The string literal is interned, so this is the same lock accumulateSpeed uses for
            // its sums.
            synchronized ("VideoEventLoggerV2") {
                EngineHolder.instance.setStat(113, levelCount);
                playbackPosition = 0L;
                lastReportTime = 0L;
            }
        }
    }

    @Override
    public final void setState(int state) {
        EventRecord record = this.eventRecord;
        if (record != null) {
            record.cdnSource = state;
        }

    }

    @Override
    public final void setErrorCode(int errorCode) {
        // Writes the session's bufferingCount, which reset() carries into the next session.
        session.bufferingCount = errorCode;
    }

    @Override
    public final void clearStallCount() {
        EventRecord record = this.eventRecord;
        if (record == null) {
        } else {
            record.stallTime = 0L;
        }
    }

    @Override
    public final void setDnsResolver(MediaSource source) {
        // The source is kept both on the session and as currentSource.
        session.setMediaSource(source);
        this.currentSource = source;
    }

    @Override
    public final void addHttpDnsInfo(DnsConfig userInfo) {
        if (userInfo != null) {
            // Stored under httpdns in extraParams, which reset() renews.
            extraParams.put("httpdns", userInfo.toMap());
        }

    }

    @Override
    public final void resetShrinkFactor() {
        EventRecord record = this.eventRecord;
        if (record == null) {
        } else {
            record.shrinkFactor = 0.0F;
        }
    }

    @Override
    public final void resetBranchCount() {
        EventRecord record = this.eventRecord;
        if (record == null) {
        } else {
            record.branchCount = -1;
        }
    }

    @Override
    public final void setSeekPosition(int durationMs) {
        EventRecord record = this.eventRecord;
        if (record == null) {
        } else {
            // The duration is kept in the record's spillThreshold.
            record.spillThreshold = durationMs;
        }
    }

    @Override
    public final void setUserId(String userId) {
        // The id is also what getExtraInfo returns.
        debugInfo = userId;
        if (session != null) {
            session.userId = userId;
        }

    }

    @Override
    public final void setQuery(String query) {
        EventRecord record = this.eventRecord;
        if (record != null) {
            // queryFlag is set even for an empty query; only a non-empty one replaces the text.
            record.queryFlag = 1;
            if (!TextUtils.isEmpty(query)) {
                eventRecord.query = query;
            }
        }

    }

    @Override
    public final void resetBufferTime() {
        EventRecord record = this.eventRecord;
        if (record == null) {
        } else {
            record.decoderType = 0;
        }
    }

    @Override
    public final void resetPlayTime() {
        EventRecord record = this.eventRecord;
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
            bitrateList = 1;
        } else {
            bitrateList = 0;
        }
    }

    @Override
    public final void recordFrameTime() {
        EventRecord record = this.eventRecord;
        // Before the first frame (rangeEnd not set) this restamps startTimestamp; afterwards it
        // does nothing. The record must exist.
        if (record.rangeEnd <= 0L) {
            record.startTimestamp = System.currentTimeMillis();
        }

    }

    @Override
    public final void resetFirstFrameTime() {
        EventRecord record = this.eventRecord;
        if (record == null) {
        } else {
            record.firstFrameTime2 = 0L;
        }
    }

    @Override
    public final void resetSeekPosition() {
        EventRecord record = this.eventRecord;
        if (record == null) {
        } else {
            record.seekPosition = -1;
        }
    }

    @Override
    public final void setBitrate(int level) {
        EventRecord record = this.eventRecord;
        if (record != null) {
            record.tierIndex = level;
        }

    }

    @Override
    public final void onWait(int durationMs) {
        // usedCdn false sets errorState to -2001 and clears the stamp; playState moves to 2 and a
        // wait of durationMs is logged.
        setErrorState(-2002, false);
        playState = 2;
        statClass.recordEvent(durationMs, "wait");
    }

    @Override
    public final long getPlayDuration() {
        // checksum minus offsetLimit (the start time from start()), or 0 unless both are positive.
        // E.g. start at 5000 and checksum at 9000 give 4000.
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
        // An idle collector (state 0) ignores exit.
        if (playState == 0) {
        } else {
            long now = System.currentTimeMillis();
            // The session reports on exit only when neither an open seek nor an open stall was
            // closed here.
            boolean reportOnExit = true;
            if (playState == 4) {
                statClass.recordEvent(0, "exit");
                reportOnExit = false;
            }

            if (playState == 3) {
                eventTracker.recordEvent("exit");
                this.eventRecord.stopTime = now;
                reportOnExit = false;
            }

            playState = 0;
            EventRecord record;
            // An exit while buffering after start() and before the first frame stamps checksum if
            // it is not yet set; otherwise the time goes to totalSize.
            if (!buffering || (record = eventRecord).offsetLimit <= 0L || record.rangeEnd > 0L) {
                this.eventRecord.totalSize = now;
            } else if (record.checksum <= 0L) {
                record.checksum = now;
            }

            if (reportOnExit) {
                session.reportQqMethod();
            }

            // The exit reason is handed to the session last, after the state is 0.
            sendEvent(endReason);
        }
    }

    @Override
    public final void resetEventTime() {
        EventRecord record = this.eventRecord;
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
        EventLogger tracker = this.eventTracker;
        // -1 when there is no tracker.
        return tracker != null ? tracker.lastSeenTime.cpuTime : -1L;
    }

    @Override
    public final void setCacheMap(int syncedMediaId) {
        session.cacheMap = syncedMediaId;
    }


/**
 * 播放统计数据收集器
 * 记录播放、暂停、拖动等事件日志以及通过选项设置的各项指标。
 */

    // region Fields
    // endregion Fields

    // region OVERRIDES
    @Override
    public void onStateChanged(int state) {
        // Closes an open seek or stall as a wait (state 5 skips this), notifies the session only
        // when neither was open, then stamps the stop time and passes the state on.
        long now = System.currentTimeMillis();

        boolean shouldNotify = true;

        if (state == 5) {
            // do nothing
        } else {
            if (playState == 4) {
                currentEvent.recordEvent(0, "wait");
                shouldNotify = false;
            }

            if (playState == 3) {
                eventTracker.recordEvent("wait");
                // An open stall also stamps pauseStartTime.
                eventRecord.pauseStartTime = now;
            } else if (shouldNotify) {
                session.notifyStateChange();
            }
        }

        // While buffering, and only while rangeEnd is zero or negative, the time goes to
        // checksum. Otherwise it goes to totalSize. reset() sets buffering to true.
        if (buffering && eventRecord.rangeEnd <= 0) {
            eventRecord.checksum = now;
        } else {
            eventRecord.totalSize = now;
        }

        sendEvent(state);
    }


    @Override
    public void setIntOption(int key, int value) {
        // Unknown keys are ignored. Many options are only stored here and copied into the record's
        // option map by applyOptions.
        switch (key) {
            case 11:
                bitrateLevel = value;
                break;

            case 12:
                hasAudio = (value == 1);
                break;

            case 13:
                hasVideo = (value == 1);
                break;

            case 14:
                bitrateIndex = value;
                break;

            case 16:
                session.errorCode = value;
                break;

            case 17:
                // Non-positive sample sizes and limits (options 17 and 19) leave the sampler
                // unchanged.
                if (value > 0) {
                    config.sampleSize = value;
                }
                break;

            case 18:
                // A nonzero option 18 turns fastStart on and draws the sampled flag; zero turns it
                // off and starts the sampler.
                if (value != 0) {
                    fastStart = true;
                    EventSampler cfg = config;
                    if (Math.random() > 0) {
                        cfg.sampled = false;
                    } else {
                        cfg.sampled = true;
                    }
                } else {
                    fastStart = false;
                    config.start();
                }
                break;

            case 19:
                if (value > 0) {
                    config.limit = value;
                }
                break;

            case 22:
                mediaType = value;
                break;

            case 23:
                firstLoadTime = value;
                break;

            case 24:
                bitrateStep = value;
                break;

            case 25:
                firstFrameTime2 = value;
                break;

            case 26:
                pendingSeek = value;
                break;

            case 27:
                firstBufEndMs = value;
                break;

            case 28:
                maxBitrate = value;
                break;

            case 29:
                minBitrate = value;
                break;

            case 30:
                cacheHits = value;
                break;

            case 31:
                autoRange = value;
                break;

            case 32:
                cacheMisses = value;
                break;

            case 33:
                downloadCount = value;
                break;

            case 34:
                dropFrames = value;
                break;

            case 35:
                asyncPos = value;
                break;

            case 36:
                droppedFrames = value;
                break;

            case 37:
                bitrateMode = value;
                break;

            case 38:
                avgBitrate = value;
                break;

            case 39:
                activeCount = value;
                break;

            case 40:
                bandwidthKbps = value;
                break;

            case 41:
                asyncPrepare = value;
                break;

            case 42:
                bufferLimit = value;
                break;

            case 43:
                bufferMode = value;
                break;

            case 44:
                eventCount2 = value;
                break;

            case 45: {
                // Option 45 ignores value and logs the bitrate level with position and time, as
                // [s=level,p=position,t=time].
                StringBuilder sb = new StringBuilder();
                sb.append("[s=").append(bitrateLevel).append(",p=");
                VideoEngineCallback engine = config2;
                if (engine != null) {
                    sb.append(engine.getIntValue(67));
                } else {
                    sb.append("-1");
                }
                sb.append(",t=").append(System.currentTimeMillis()).append("]");
                stateLog.add(sb.toString());
                break;
            }

            case 59:
                sampleRate = value;
                break;

            case 60:
                bufferTimeMs = value;
                break;

            case 62:
                segmentCount = value;
                break;

            case 79:
                maxBufferMs = value;
                break;

            case 80:
                bufferLevel = value;
                break;

            case 81:
                qualityLevel = value;
                break;
        }
    }


    @Override
    public void setLongOption(int key, long value) {
        // Keys 66 to 78 write straight into the current record, so they apply to the latest
        // start() only; key 21 goes to the collector. Other keys are ignored.
        switch (key) {
            case 21:
                closedAt = value;
                break;

            case 66:
                eventRecord.updatedTime = value;
                break;

            case 67:
                eventRecord.expiryTime = value;
                break;

            case 68:
                eventRecord.pageOffset = value;
                break;

            case 69:
                eventRecord.byteCount = value;
                break;

            case 70:
                eventRecord.loadedAt = value;
                break;

            case 71:
                eventRecord.queuedTime = value;
                break;

            case 72:
                eventRecord.sequenceNumber = value;
                break;

            case 73:
                eventRecord.lastHitTime = value;
                break;

            case 74:
                eventRecord.sizeBytes = value;
                break;

            case 75:
                eventRecord.markTime = value;
                break;

            case 76:
                eventRecord.retryDelay = value;
                break;

            case 77:
                eventRecord.timeoutMillis = value;
                break;

            case 78:
                eventRecord.frameCount = value;
                break;

        }
    }

    // endregion OVERRIDES

    // region METHODS
    @Override
    public void onSeek(String target) {
        // The entry always has the form [to=target,p=-1,t=now,c=0,abr=false]; only target and time
        // vary.
        toTarget = target;
        StringBuilder sb = new StringBuilder();
        sb.append("[to=").append(target)
          .append(",p=").append(-1)
          .append(",t=").append(System.currentTimeMillis())
          .append(",c=").append(0)
          .append(",abr=").append(false)
          .append("]");
        seekLog.add(sb.toString());
    }

    @Override
    public void resetOffset() {
        EventRecord er = eventRecord;
        if (er == null) {
            return;
        }
        er.closedAt = 0L;
    }

    @Override
    public void pause() {
        // Logs a pause as [p=position,t=time] in bufferLog; the position is -1 without an engine.
        StringBuilder sb = new StringBuilder();
        sb.append("[p=");
        VideoEngineCallback engine = config2;
        if (engine != null) {
            sb.append(engine.getIntValue(67));
        } else {
            sb.append("-1");
        }
        sb.append(",t=").append(System.currentTimeMillis()).append("]");
        bufferLog.add(sb.toString());
    }

    @Override
    public void play() {
        // Logs a play entry of the same form in errorLog.
        StringBuilder sb = new StringBuilder();
        sb.append("[p=");
        VideoEngineCallback engine = config2;
        if (engine != null) {
            sb.append(engine.getIntValue(67));
        } else {
            sb.append("-1");
        }
        sb.append(",t=").append(System.currentTimeMillis()).append("]");
        errorLog.add(sb.toString());
    }

    @Override
    public void reset() {
        // Clears per-playback lists, counters and options and swaps in a new session; the play
        // record, loggers and timer are kept.
        buffering = true;
        eventLog = new ArrayList();
        pendingEvents = new ArrayList();
        errorList = new ArrayList();
        bufferEvents = new ArrayList();
        extraParams = new HashMap();
        headerMap = null;
        sessionMeta = null;
        bvlValue = null;
        dataSource = null;
        errorMessage = null;
        extraInfo = null;
        toTarget = null;
        errorMessage2 = null;
        debugLog = "";
        retryCount = 0;
        cacheKey = "";
        bucket = "";
        formatCode = "";
        bufferCount = 0;
        dropCount = 0;
        cacheMap = null;
        frameRate = 0;
        frameDrops = 0;
        blockCount = 0;
        bufferingCount = 0;
        concurrency = 0;
        channelCount = 0;
        sessionStart = 0L;
        lastUpdateMs = 0L;
        errorCount = 0;
        pauseCount = 0;
        audioBitrate = 0;
        frameCount = 0;
        bitrateLevel = 0;
        maxBufferMs = 0;
        bufferLevel = 0;
        qualityLevel = 0;
        hasVideo = false;
        hasAudio = false;
        // Integer.MIN_VALUE keeps mc_render out of applyOptions until setNetworkType sets it.
        decoderType = Integer.MIN_VALUE;
        bitrate2 = 0;
        bitrate = 0;
        decoderName = null;
        bashLevel = 0;
        autoRange = 0;
        downloadCount = 0;
        dropFrames = 0;
        // Carry the buffering count over into the new session
        ConnectionState oldSession = session;
        int count = oldSession.bufferingCount;
        // The new session takes the preloaded flag and the old session's bufferingCount.
        ConnectionState newSession = new ConnectionState(config2, preloaded, context);
        session = newSession;
        session.bufferingCount = count;
        // Options 17 to 19 applied to the old sampler are not carried over to this new one.
        config = new EventSampler(newSession);
        ConnectionState s = playerSession = connectionState = connection = key = session;
        // The remaining reporter names are the same object as currentEvent, so both loggers now
        // follow the new session.
        eventTracker.session = s;
        currentEvent.session = s;
    }

    @Override
    public void setLooping(boolean looping) {
        isLive = looping;
    }
    // endregion METHODS


   @Override
   public final void setMediaUrl(String hostName) {
      if (this.connectionState != null && hostName != null && !hostName.isEmpty()) {
         this.connectionState.hostName = hostName;
      }

   }

   @Override
   public final void addSessionStart(long duration) {
      // Adds only positive durations, and only once a record exists; e.g. 300 then 200 give 500.
      if (this.eventRecord != null && duration > 0L) {
         this.sessionStart += duration;
      }
   }

   @Override
   public final void onPlayerIdle() {
   }

   @Override
   public final long getSessionBytes() {
      // lastUpdateMs is the time summed by onStateChange(1) after type-1 stalls.
      return this.lastUpdateMs;
   }

   @Override
   public final void setQualityLevel(int level) {
      this.codecType = level;
   }

   @Override
   public final void setSessionBytes(int bytes) {
      // This writes the session's lastUpdateMs, not the collector field that getSessionBytes
      // returns.
      this.connectionState.lastUpdateMs = bytes;
   }

   @Override
   public final void setPlayUrl(String url) {
      if (url != null) {
         this.host = url;
      }

   }

   @Override
   public final void recordRebuffer() {
      ++this.rebufferCount;
      // Each rebuffer adds its wall time as a string, so the list length matches rebufferCount
      // since construction.
      this.rebufferTimestamps.add(String.valueOf(System.currentTimeMillis()));
   }

   @Override
   public final void setSourceUrl(String url) {
      if (this.connectionState != null) {
         this.connectionState.sourceUrl = url;
      }

   }

   @Override
   public final void setDnsConfig(DnsConfig dns) {
      if (dns != null) {
         // Stored under localdns in extraParams; a null config is ignored.
         this.extraParams.put("localdns", dns.getAddress());
      }

   }

   @Override
   public final void recordStageTime(int stage) {
      // Stages 63, 64 and 65 each keep only their first time; other stages are ignored. start()
      // may already have set lastRetryTime.
      long now = System.currentTimeMillis();
      switch(stage) {
      case 63:
         if (this.lastRetryTime <= 0L) {
            this.lastRetryTime = now;
         }
         break;
      case 64:
         if (this.firstDecodeTime <= 0L) {
            this.firstDecodeTime = now;
         }
         break;
      case 65:
         if (this.firstFrameTime <= 0L) {
            this.firstFrameTime = now;
         }
      }

   }

   @Override
   public final void setMaxBitrate(int value) {
      if (this.eventRecord != null) {
         this.eventRecord.minBatchSize = value;
      }

   }

   @Override
   public final void markConnected() {
      if (this.eventRecord != null) {
         this.eventRecord.connectedFlag = 1;
      }

   }

   @Override
   public final void setFirstLoadTime(long time) {
      if (this.eventRecord != null) {
         // Only the first positive time is kept.
         if (this.eventRecord.ttl <= 0L) {
            this.eventRecord.ttl = time;
         }
      }

   }

   @Override
   public final void setTotalAccesses(long count) {
      if (this.eventRecord != null) {
         this.eventRecord.totalAccesses = count;
      }

   }

   @Override
   public final void setStartPosition(int position) {
      this.startPosition = position;
   }

   @Override
   public final void setPlayerType(int type) {
      this.connectionState.playerType = type;
   }

   @Override
   public final void accumulateSpeed(long size, long time, int loadId) {
      // Only reports for the current load id count; loadAttempts is compared here, not changed.
      if (loadId == this.loadAttempts) {
         synchronized("VideoEventLoggerV2") {
            LogProvider.d("VideoEventLoggerV2", "global speed size:" + size + ", time:" + time + ", totalsize:" + this.lastRealTime + ", totaltime:" + this.speedTimestamps);
            // E.g. two reports of 500 bytes in 100 ms raise the sums by 1000 and 200.
            this.lastRealTime += size;
            this.speedTimestamps += time;
         }
      }

   }

   @Override
   public final void setMaxBatchSize(int value) {
      if (this.eventRecord != null) {
         this.eventRecord.maxBatchSize = value;
      }

   }

   @Override
   public final String getErrorMessage() {
      // Any throwable, such as one from a null session, is logged and turned into an empty string.
      try {
         return this.connectionState.errorMessage;
      } catch (Throwable e) {
         LogProvider.error(e);
         return "";
      }
   }

   @Override
   public final void setDataLength(int length) {
      // Stored as bashLevel, which applyOptions reports as bash.
      this.bashLevel = length;
   }

   @Override
   public final void recordFailureReason(String reason) {
      // Only the first non-empty reason and the first time are kept.
      if (TextUtils.isEmpty(this.failureReason)) {
         this.failureReason = reason;
      }

      if (this.failureTime <= 0L) {
         this.failureTime = System.currentTimeMillis();
      }

   }

   @Override
   public final void normalizeDuration() {
      if (this.eventRecord != null) {
         // Only zero or negative values are touched, and they become 0.
         if (this.eventRecord.minTimestamp <= 0L) {
            this.eventRecord.minTimestamp = 0L;
         }

      }
   }

   @Override
   public final void setBufferLevels(int first, int second) {
      // first feeds the async_init option in applyOptions.
      this.asyncInit = first;
      this.secondBufferLevel = second;
   }

   @Override
   public final void setBufferLevel(int level) {
      this.bufferCount = level;
   }

   @Override
   public final void onPlayFailed(int errorCode, String errorText) {
      // the connection state is only refreshed when no pending event was closed
      boolean refresh = true;
      if (this.playState == 4) {
         this.currentEvent.recordEvent(0, "error");
         refresh = false;
      }

      if (this.playState == 3) {
         this.eventTracker.recordEvent("error");
         // An open stall also stamps bufferingStart.
         this.eventRecord.bufferingStart = System.currentTimeMillis();
         refresh = false;
      }

      this.playState = 5;
      if (refresh) {
         this.connectionState.refreshState();
      }

      // The code and text go on the record; onStateChanged(5) then stamps the stop time and passes
      // state 5 on without closing anything again.
      this.eventRecord.failureTime = errorCode;
      this.eventRecord.failureReason = errorText;
      this.onStateChanged(5);
   }

   @Override
   public final void setNetworkState(int state) {
      this.networkState = state;
   }

   @Override
   public final void setSessionAttributes(HashMap attributes) {
      if (this.connectionState != null) {
         this.connectionState.attributes = attributes;
      }

   }

   @Override
   public final void onSwitchStream(String fromUrl, String toUrl, boolean reportSwitch) {
      // With reportSwitch, an open seek or stall is closed as a switch and the error state becomes
      // -2005 at the end; without it only times, counter and source change.
      if (reportSwitch) {
         if (this.playState == 4) {
            this.currentEvent.recordEvent(0, "switch");
         }

         if (this.playState == 3) {
            this.eventTracker.recordEvent("switch");
            this.eventRecord.bufferingStart = System.currentTimeMillis();
         }
      }

      this.eventRecord.totalSize = System.currentTimeMillis();
      // Only a real change of url counts, but switching to the same url still stamps totalSize and
      // reservedBytes.
      if (!fromUrl.equals(toUrl)) {
         ++this.switchCount;
      }

      this.connectionState.changeSource(fromUrl, toUrl);
      if (this.eventRecord != null) {
         // reservedBytes marks the switch start, and onBufferingChanged measures its c= gap from
         // it.
         this.eventRecord.reservedBytes = System.currentTimeMillis();
      }

      if (reportSwitch) {
         this.setErrorState(-2005, true);
      }

   }

   @Override
   public final void resetPendingTime(int kind) {
      if (this.eventRecord != null) {
         // Kind 0 clears startNanos, kind 1 seekTarget, both to -1; other kinds do nothing.
         switch(kind) {
         case 0:
            this.eventRecord.startNanos = -1L;
            break;
         case 1:
            this.eventRecord.seekTarget = -1L;
         }

      }
   }

   @Override
   public final void recordPlaybackParams(PlaybackParams params) {
      if (this.eventRecord != null) {
         // cacheMap is replaced with AFMode -1, pitch -1 and the new speed; the speed also goes on
         // the session and into playParamLog as [to=speed,p=position,t=time].
         this.cacheMap = new HashMap();
         this.cacheMap.put("AFMode", -1);
         this.cacheMap.put("pitch", -1.0F);
         this.cacheMap.put("speed", params.paramMap);
         this.connectionState.playbackSpeed = params.paramMap;
         StringBuilder builder = (new StringBuilder()).append("[to=").append(this.connectionState.playbackSpeed).append(",p=");
         if (this.config2 != null) {
            builder.append(this.config2.getIntValue(67));
         } else {
            builder.append("-1");
         }

         builder.append(",t=").append(System.currentTimeMillis()).append("]");
         this.playParamLog.add(builder.toString());
      }
   }

   @Override
   public final void setStartLatency(long latency) {
      if (this.eventRecord != null) {
         this.eventRecord.totalBytes = latency;
      }

   }

   @Override
   public final void resetFrameIndex() {
      if (this.eventRecord != null) {
         // priority -1 also stops updateEventRecord from filling from later errors.
         this.eventRecord.priority = -1;
      }

   }

   @Override
   public final void setStatusCode(int code) {
      this.connectionState.statusCode = code;
   }

   @Override
   public final void resetRebufferStart() {
      if (this.eventRecord != null) {
         this.eventRecord.rebufferStart = 0L;
      }

   }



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
        // Forwarded to the session as is.
        connection.addParam(key, value);
    }

    @Override
    public final void appendDebugLog(String text) {
        // Null or empty text is dropped; DiagnosticHelper joins the rest onto debugLog, which
        // reset() sets to empty.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.debugLog = DiagnosticHelper.append(new StringBuilder(), debugLog, text);
    }

    @Override
    public final String getExtraInfo() {
        // Returns the id stored by setUserId.
        return this.debugInfo;
    }

    @Override
    public final int getPrepareTimeMillis() {
        return this.concurrency;
    }

    @Override
    public final void onStateChange(int state) {
        // A state 0 event during an open stall closes it as a wait and moves to state 2 first, so
        // the check below then applies.
        if (state == 0 && playState == 3) {
            this.playState = 2;
            eventTracker.recordEvent("wait");
        }
        if (this.eventRecord == null) {
            return;
        }
        // Both calls pass usedCdn false, so either one sets errorState to -2001 and clears
        // loadStartMillis; the code passed is not kept.
        if (state == 0) {
            int i = playState;
            if (i != 4) {
                setErrorState(-2003, false);
            }
        } else if (state == 1) {
            setErrorState(-2004, false);
        }
        long j = System.currentTimeMillis();
        EventRecord event = this.eventRecord;
        // firstPlayTime is set once per record, lastPlayTime on every call.
        if (event.firstPlayTime <= 0) {
            event.firstPlayTime = j;
        }
        if (state == 1) {
            // Add the time elapsed since endTime to the running total
            long le = this.endTime;
            // E.g. endTime 10000 and now 10750 add 750 to lastUpdateMs; a clock earlier than
            // endTime adds nothing and keeps endTime.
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
        // Source 0 sets endNanos and source 1 stallStartTime to -1; other sources do nothing.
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
        // Only the first load start counts. Its source is kept in activeCount, which
        // onFetchResult, setCacheTime and start() read to choose the error state.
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
        // Both session fields get the same value.
        this.connection.sessionTime = time;
        this.connection.sessionTimeMs = time;
    }

    @Override
    public final void onFetchResult(MediaItem2 source, DnsConfig info) {
        // An info result only records its api name. A source result without info sets the session
        // source, stamps nextWakeTime before the first frame and sets the error state by
        // activeCount: 1 gives -1005, 0 gives -1004.
        if (info != null) {
            extraParams.put("api", info.getApiName());
        } else if (source != null) {
            this.connection.setSource(source);
            this.currentSource = source;
            EventRecord event = this.eventRecord;
            if (event.rangeEnd <= 0) {
                event.nextWakeTime = System.currentTimeMillis();
            }
            EventRecord event2 = this.eventRecord;
            int i = event2.activeCount;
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
        // The offset is kept in frameRate and on the session's rangeEnd.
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
        // Adds the engine's current vps and vds to the totals.
        accumulateStats();
    }

    @Override
    public final void markPrepareTime() {
        EventRecord event = this.eventRecord;
        // Only the first stamp is kept; the record must exist.
        if (event.idleTimeout <= 0) {
            event.idleTimeout = System.currentTimeMillis();
        }
    }

    @Override
    public final void onTrackChanged(int index) {
        EventRecord event = this.eventRecord;
        // -1 is ignored. The first index goes to firstSource while that is -1, and later ones
        // overwrite lastSource; e.g. from -1, indices 2, 5 and 7 leave firstSource 2 and
        // lastSource 7.
        if (event != null && index != -1) {
            if (event.firstSource == -1) {
                this.eventRecord.firstSource = index;
            } else {
                this.eventRecord.lastSource = index;
            }
        }
    }

    @Override
    public final void onPlayStart() {
        // Ignored during an open seek; otherwise it moves to state 2 and ends buffering, so later
        // stop and error times go to totalSize.
        if (this.playState != 4) {
            this.playState = 2;
            this.buffering = false;
            // With sourceType 1, rangeStart is stamped here if nothing set it yet.
            if (this.sourceType == 1) {
                EventRecord event = this.eventRecord;
                if (event.rangeStart <= 0) {
                    event.rangeStart = System.currentTimeMillis();
                }
            }
            EventRecord event2 = this.eventRecord;
            // The first frame is stamped once per record, and at that moment the tracker's record
            // time and engine values 63 and 64 are captured.
            if (event2.rangeEnd <= 0) {
                event2.rangeEnd = System.currentTimeMillis();
                EventLogger logger = this.eventTracker;
                if (logger != null) {
                    logger.record.updatedTime = System.currentTimeMillis();
                }
                VideoEngineCallback params = this.paramMap;
                if (params != null) {
                    this.eventRecord.logLevel = params.getIntValue(63);
                    this.eventRecord.indexMode = params.getIntValue(64);
                }
            }
            // -2001 with usedCdn true is none of the timed states, so it also clears
            // loadStartMillis.
            setErrorState(-2001, true);
        }
    }

    // Playback errors, buffering state, and cache and stats bookkeeping.





    @Override
    public final void setErrorCode2(int i) {
        // setSourceInfo writes retryCount too; the last call wins.
        this.retryCount = i;
    }

    @Override
    public final void setMediaType(int i) {
        this.session.frameRate = i;
    }

    @Override
    public final void setMediaName(String str) {
        this.session.mediaName = str;
    }

    @Override
    public final void clearLoadTime() {
        if (this.eventRecord == null) {
            return;
        }
        EventRecord record = this.eventRecord;
        record.lastWriteTime = 0L;
    }

    @Override
    public final void recordRangeStart() {
        // Only before the first frame; the record must exist.
        if (this.eventRecord.rangeEnd <= 0) {
            this.eventRecord.rangeStart = System.currentTimeMillis();
        }
    }

    @Override
    public final void onBufferingChanged(boolean z) {
        // A true value closes an open seek as a wait and drops an open stall to state 2 without
        // logging it.
        if (z) {
            if (this.playState == 4) {
                this.currentEvent.recordEvent(0, "wait");
            }
            if (this.playState == 3) {
                this.playState = 2;
            }
        }
        if (this.eventRecord != null) {
            // completedAt ends the switch that onSwitchStream began in reservedBytes. E.g. a
            // switch at 20000 and a change at 20450 give c=450 in the stateLog entry.
            this.eventRecord.completedAt = System.currentTimeMillis();
            if (this.eventRecord.reservedBytes > 0) {
                long j = this.eventRecord.completedAt - this.eventRecord.reservedBytes;
                StringBuilder sb = new StringBuilder("[to=");
                sb.append(this.session.playerType);
                sb.append(",p=");
                if (this.config2 != null) {
                    sb.append(this.config2.getIntValue(67));
                } else {
                    sb.append("-1");
                }
                sb.append(",t=");
                sb.append(System.currentTimeMillis());
                sb.append(",c=");
                sb.append(j);
                sb.append(",abr=");
                sb.append(z);
                sb.append("]");
                this.stateLog.add(sb.toString());
            }
        }
        if (z) {
            // usedCdn false, so this sets -2001.
            setErrorState(-2005, false);
        }
    }

    @Override
    public final void setPlaybackPosition(long j) {
        if (this.eventRecord != null) {
            this.eventRecord.totalMisses = j;
        }
    }

    @Override
    public final long getCurrentPosition() {
        if (this.eventTracker != null) {
            return this.eventTracker.currentEvent.position;
        }
        // -1 when there is no tracker.
        return -1;
    }

    @Override
    public final void setActiveCount(int i) {
        this.eventRecord.depth = i;
    }

    @Override
    public final void clearLoadFactor() {
        if (this.eventRecord == null) {
            return;
        }
        EventRecord record = this.eventRecord;
        record.loadFactor = 0.0f;
    }

    @Override
    public final void setCacheState(int i) {
        this.bufferSize = i;
    }

    @Override
    public final void setSourceInfo(int i, String str, String str2, String str3) {
        // Null strings keep the previous values, but retryCount is always replaced.
        this.retryCount = i;
        if (str != null) {
            this.cacheKey = str;
        }
        if (str2 != null) {
            this.bucket = str2;
        }
        if (str3 != null) {
            this.formatCode = str3;
        }
    }

    @Override
    public final void addPlayerUrl(DnsConfig error, String str) {
        if (error != null) {
            // Stored under player with a url entry, a null url becoming empty; a later call
            // replaces it.
            HashMap errorMap = error.toMap();
            if (str == null) {
                str = "";
            }
            errorMap.put("url", str);
            this.extraParams.put("player", errorMap);
        }
    }

    @Override
    public final void setUrlList(ArrayList arrayList) {
        // The list itself is kept, so changes made to it later by the caller are seen here.
        this.bufferEvents = arrayList;
    }

    @Override
    public final void setSourceKey(String str) {
        if (this.session != null && str != null && !str.isEmpty()) {
            ConnectionState playerSession = this.session;
            playerSession.sourceKey = str;
        }
    }

    @Override
    public final String getSessionTag() {
        if (this.eventRecord != null) {
            // Returns what start() parsed from its errorCode argument, or null without a record.
            return this.eventRecord.fallbackValue;
        }
        return null;
    }

    @Override
    public final void markStartTime(long j) {
        if (this.eventRecord == null) {
            return;
        }
        // Only the first positive time is kept.
        if (this.eventRecord.resumeTime <= 0) {
            this.eventRecord.resumeTime = j;
        }
    }

    @Override
    public final void setSessionId(String str) {
        this.eventRecord.tempDir = str;
    }

    @Override
    public final void setNetworkType(int i) {
        // Kept as decoderType, which applyOptions writes as mc_render when it is 0 or more.
        this.decoderType = i;
    }

    @Override
    public final void resetStallTime() {
        if (this.eventRecord == null) {
            return;
        }
        EventRecord record = this.eventRecord;
        record.fetchEndTime = 0L;
    }

    @Override
    public final void setFailureSource(int i, String str) {
        // i from 0 to 7 picks a source name.
        switch (i) {
            case 0:
                this.session.failureSource = "local_url";
                break;
            case 1:
                this.session.failureSource = "dir_url";
                break;
            case 2:
                this.session.failureSource = "playitem";
                break;
            case 3:
                this.session.failureSource = "preload";
                break;
            case 4:
                this.session.failureSource = "feed";
                break;
            case 5:
                this.session.failureSource = "vid";
                break;
            case 6:
                this.session.failureSource = "fd";
                break;
            case 7:
                this.session.failureSource = "mds";
                break;
        }
        this.session.sourceType = str;
        // eventCount is reset and sourceType is stored for any i. An i outside 0..7 leaves
        // failureSource and cdnIndex unchanged.
        this.eventCount = 0;
        // cdnIndex by source: 0 and 6 give -1005, 5 gives -1002, and the other named sources
        // -1004; e.g. i=3 (preload) gives -1004.
        switch (i) {
            case 0:
            case 6:
                this.cdnIndex = -1005;
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
                this.cdnIndex = -1004;
                return;
            case 5:
                this.cdnIndex = -1002;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onReleased() {
        // Both are cleared, so a later start() can build a new timer, since it needs both null.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.levelTask = null;
    }

    @Override
    public final void setPlayMode(int i) {
        // Kept as codecPool, which applyOptions reports as codec_pool.
        this.codecPool = i;
    }

    @Override
    public final void setCdnHost(String str) {
        if (this.session != null && str != null && !str.isEmpty()) {
            // The host is checked but not stored.
        }
    }

    @Override
    public final void setTraceId(String str) {
        // Null or empty ids are ignored.
        if (this.eventRecord != null && !TextUtils.isEmpty(str)) {
            this.eventRecord.mediaType = str;
        }
    }

    @Override
    public final void markAgeReset() {
        // Only a positive cacheAge is cleared and stamps minAge; a second call does nothing until
        // cacheAge is positive again.
        if (this.cacheAge > 0) {
            this.cacheAge = 0;
            if (this.eventRecord != null) {
                this.eventRecord.minAge = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void addCdnUrl(DnsConfig error, String str) {
        if (error != null) {
            // Stored under cdn with a url entry, a null url becoming empty; a later call replaces
            // it.
            HashMap errorMap = error.toMap();
            if (str == null) {
                str = "";
            }
            errorMap.put("url", str);
            this.extraParams.put("cdn", errorMap);
        }
    }

    @Override
    public final void onPlayerError(DnsConfig error) {
        // Closes an open seek or stall as an error, moves to state 5, logs the error with strategy
        // 0, stamps the stop time and records the error on the play record.
        boolean z = true;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.playState == 4) {
            this.currentEvent.recordEvent(0, "error");
            z = false;
        }
        if (this.playState == 3) {
            z = false;
            this.eventTracker.recordEvent("error");
            this.eventRecord.errorTime = currentTimeMillis;
        }
        this.playState = 5;
        HashMap errorMap = error.toMap();
        errorMap.put("strategy", Integer.valueOf(0));
        errorMap.put("apiver", Integer.valueOf(0));
        this.errorList.add(errorMap);
        // While buffering before the first frame the time goes to checksum; only on the other
        // branch are player-domain errors counted into channelCount.
        if (this.buffering && this.eventRecord.rangeEnd <= 0) {
            this.eventRecord.checksum = currentTimeMillis;
        } else {
            if ((error.cachedKeyBytes.equals("kTTVideoErrorDomainVideoOwnPlayer") || error.cachedKeyBytes.equals("kTTVideoErrorDomainVideoOSPlayer")) && this.bufferEvents.size() <= 1) {
                this.channelCount++;
            }
            this.eventRecord.totalSize = currentTimeMillis;
        }
        recordError(error);
        // A marker is written only while a fetch error is pending and startMillis is positive; the
        // pending error, strategy and start are then cleared, so it is written once.
        if (this.dnsConfig != null && this.startMillis > 0) {
            long currentTimeMillis2 = currentTimeMillis - this.startMillis;
            StringBuilder sb = new StringBuilder("[ec=");
            sb.append(this.dnsConfig.paramMap);
            sb.append(",p=");
            if (this.config2 != null) {
                sb.append(this.config2.getIntValue(67));
            } else {
                sb.append("-1");
            }
            sb.append(",t=");
            sb.append(System.currentTimeMillis());
            sb.append(",c=");
            sb.append(currentTimeMillis2);
            sb.append(",st=");
            sb.append(this.cacheIndex);
            sb.append("]");
            this.markerLog.add(sb.toString());
            this.dnsConfig = null;
            this.cacheIndex = -1;
            this.startMillis = Integer.MIN_VALUE;
        }
        // The session is marked failed only when no seek or stall was closed here.
        if (z) {
            this.session.markPlayFailed();
        }
        // Unlike recordError's first-error fields, flags and errorInfo follow the latest error.
        this.eventRecord.flags = error.getType();
        this.eventRecord.errorInfo = error.paramMap;
        sendEvent(4);
    }

    @Override
    public final void clearPendingSeek() {
        if (this.eventRecord == null) {
            return;
        }
        this.eventRecord.encodingName = null;
    }

    @Override
    public final void setFirstFrameTime(long j) {
        if (this.eventRecord == null) {
            return;
        }
        // Only the first positive time is kept.
        if (this.eventRecord.firstSeenTime <= 0) {
            this.eventRecord.firstSeenTime = j;
        }
    }

    @Override
    public final void setBandwidth(int i) {
        if (this.eventRecord != null) {
            this.eventRecord.rowCount = i;
        }
    }

    @Override
    public final void setPlaybackRate(double d, int i) {
        if (this.eventRecord == null) {
            return;
        }
        // Kind 0 sets hitRatio, 1 frameRatio; other kinds do nothing.
        switch (i) {
            case 0:
                this.eventRecord.hitRatio = d;
                return;
            case 1:
                this.eventRecord.frameRatio = d;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onQueued(long j) {
        // A queued time resets activeCount to 0 and, during buffering, moves the error state to
        // -1004, as onFetchResult does for activeCount 0.
        if (this.eventRecord != null) {
            this.eventRecord.queuedTime = j;
            this.eventRecord.activeCount = 0;
            if (this.buffering) {
                setErrorState(-1004, true);
            }
        }
    }

    @Override
    public final void flushErrorLog() {
        // Writes the same marker as onPlayerError, but clears the pending error, start and
        // strategy even when no marker was written.
        if (this.dnsConfig != null && this.startMillis > 0) {
            long currentTimeMillis = System.currentTimeMillis() - this.startMillis;
            StringBuilder sb = new StringBuilder("[ec=");
            sb.append(this.dnsConfig.paramMap);
            sb.append(",p=");
            if (this.config2 != null) {
                sb.append(this.config2.getIntValue(67));
            } else {
                sb.append("-1");
            }
            sb.append(",t=");
            sb.append(System.currentTimeMillis());
            sb.append(",c=");
            sb.append(currentTimeMillis);
            sb.append(",st=");
            sb.append(this.cacheIndex);
            sb.append("]");
            this.markerLog.add(sb.toString());
        }
        this.dnsConfig = null;
        this.startMillis = Integer.MIN_VALUE;
        this.cacheIndex = -1;
    }
}
