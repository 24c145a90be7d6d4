package app.player;

import android.os.SystemClock;
import android.text.TextUtils;
import app.diagnostics.LogProvider;
import app.dnstypes.DnsConfig;
import app.support.util.VideoEngineCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PlaybackStatsCollector implements StatsListener {
    public static int instanceSequence = 1;

    public int playState;
    public String bucket;
    public String sourceTitle;
    public long lastErrorTime;
    public DnsConfig dnsConfig;

    public EventTracker eventTracker;
    public BufferStats currentEvent;
    public PlayerSession session;
    public AdaptiveConfig config;

    public int errorCount;
    public long lastEventTime;
    public boolean isLive;
    public int playerType;
    public int cacheIndex;

    public VideoEngineCallback config2;

    public ArrayList eventLog;
    public ArrayList errorList;
    public ArrayList bufferEvents;
    public ArrayList markerLog;
    public CacheState eventRecord;
    public HashMap cacheMap;
    public int dropCount;
    public int channelCount;
    public int retryCount;
    public String cacheKey;
    public boolean buffering;
    public int bitrateList;
    public String decoderName;
    public String formatCode;
    public int codecType;
    public int bufferCount;

    @Override
    public final void setSourceTitle(String title) {
        // A null title keeps the current sourceTitle.
        if (title != null) {
            sourceTitle = title;
        }
    }

    @Override
    public final void resetPendingDelay() {
        CacheState record = this.eventRecord;
        if (record == null) {
            return;
        }
        record.pendingDelay = 0L;
    }

    @Override
    public final void setCacheKey(String key) {
        // The key is stored in decoderName; cacheKey is left unchanged.
        this.decoderName = key;
    }

    public final void updateEventRecord(DnsConfig config) {
        if (eventRecord == null) return;
        // Integer.MIN_VALUE marks a field as unset. All three must still be unset, so once any
        // field has a value, later configs are ignored. config must be non-null whenever
        // eventRecord exists.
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
        // A null or empty host keeps the current one.
        if (host == null || host.isEmpty()) return;
        session.host = host;
    }

    @Override
    public final void setChunkIndex(int index) {
        if (eventRecord == null) return;
        eventRecord.chunkIndex = index;
    }

    @Override
    public final void onSeek(int from, int to, boolean seekComplete) {
        // The seek record is opened only at seek start. setErrorState(-2002, true) runs on both
        // start and completion.
        if (!seekComplete) {
            long now = System.currentTimeMillis();

            // eventTracker, eventRecord and currentEvent are dereferenced without checks, so they
            // must be set before a seek starts.
            if (playState == 3) {
                eventTracker.recordEvent("seek");
                eventRecord.seekStartTime = now;
            }

            int state = this.playState;
            BufferStats event = this.currentEvent;
            // Already seeking (state 4): the previous seek event is closed before the new one
            // overwrites eventInfo.
            if (state == 4) {
                event.recordEvent(0, "seek");
            }

            // The incremented errorCount is used as the sequence number of this seek event.
            int sequence = ++errorCount;
            playState = 4;
            LogProvider.info("VideoEventOneOpera", "quill beginSeek from " + from + " to " + to);
            event.eventInfo.startTime = System.currentTimeMillis();
            OperaEventInfo info = event.eventInfo;
            info.eventType = "seek";
            info.fromPosition = Integer.toString(from);
            event.eventInfo.toPosition = Integer.toString(to);
            OperaEventInfo seekInfo = event.eventInfo;
            seekInfo.duration = 0L;
            seekInfo.sequence = sequence;
            PlayerSession eventSession = event.session;
            if (eventSession != null) {
                seekInfo.playerType = eventSession.playerType;
                seekInfo.liveMode = eventSession.liveMode;
            }
            CacheState record = this.eventRecord;
            event.playStartTime = record.playStartTime;
            event.seekStartTime = record.seekStartTime;
            lastEventTime = now;
            record.lastSeekTime = now;
            record.flagMask = to;
            // This overwrites the wall-clock value set above, so lastEventTime ends on the
            // elapsedRealtime clock, while record.lastSeekTime stays wall-clock.
            lastEventTime = SystemClock.elapsedRealtime();
        }
        setErrorState(-2002, true);
    }

    @Override
    public final void setNanoAdjust(long nanos) {
        // Only the first positive value is kept. A zero or negative value leaves the field open to
        // a later call.
        if (eventRecord == null || eventRecord.nanoAdjust > 0L) return;
        eventRecord.nanoAdjust = nanos;
    }

    @Override
    public final void onSample(String videoKey, String audioKey, float videoSpeed, float audioSpeed,
                               float videoRate, float audioRate, long position) {
        AdaptiveConfig adaptiveConfig = config;
        if (adaptiveConfig == null) return;
        if (adaptiveConfig.enabled && adaptiveConfig.session != null) {
            adaptiveConfig.refreshSamples();
            String times = String.valueOf(adaptiveConfig.session.userAgent);
            // "-1" keys, empty keys or missing fileInfo skip recording, but the counts below still
            // advance.
            if (adaptiveConfig.session != null && !TextUtils.isEmpty(videoKey) && !TextUtils.isEmpty(audioKey)) {
                HashMap fileInfo = adaptiveConfig.session.fileInfo;
                if (fileInfo != null && !videoKey.equals("-1") && !audioKey.equals("-1")) {
                    // fileInfo must contain a "fileKey" map of Integer to String. An entry equal
                    // to both keys is added to both lists.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) fileInfo.get("fileKey")).entrySet()) {
                        if (((String) entry.getValue()).equals(videoKey)) {
                            adaptiveConfig.sampleRecord.videoKeys.add(adaptiveConfig.resolveFileKey((Integer) entry.getKey()));
                            // position is truncated to int.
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
            // Either count reaching the threshold triggers a flush. Example: with threshold 10,
            // the 10th sample flushes, and counts are not reset here.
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
        HashMap record = config.toMap();
        // Overwrites any "apiver" entry produced by toMap.
        record.put("apiver", key);
        eventLog.add(record);
    }

    @Override
    public final void onFetchError(DnsConfig error, int state) {
        // Only counted while bufferEvents holds at most one entry.
        if ((error.cachedKeyBytes.equals("kTTVideoErrorDomainVideoOwnPlayer")
                || error.cachedKeyBytes.equals("kTTVideoErrorDomainVideoOSPlayer"))
                && bufferEvents.size() <= 1) {
            channelCount++;
        }

        HashMap errorMap = error.toMap();
        androidx.core.content.oOooOu119oOooOu1051u119.OoOO0ƏOoOO0ҞƏ(state, errorMap, "strategy", 0, "apiver");
        this.errorList.add(errorMap);
        // Only the first error's values are kept in eventRecord; see updateEventRecord.
        this.updateEventRecord(error);
        this.accumulateStats();
        int currentState = this.playState;
        // State 3 counts the error against the tracker's event, and state 4 counts it as a retry
        // of the seek in progress.
        if (currentState == 3) {
            eventTracker.currentEvent.seekCount++;
        }
        if (currentState == 4) {
            currentEvent.eventInfo.seekRetries++;
        }

        long now = System.currentTimeMillis();
        // No marker is logged for the first error, because lastErrorTime is still 0. Example:
        // previous error at 1000 ms and this one at 1500 ms gives c=500.
        if (dnsConfig != null) {
            long previous = this.lastErrorTime;
            if (previous > 0L) {
                long elapsed = now - previous;
                StringBuilder marker = new StringBuilder("[ec=");
                // dnsConfig, lastErrorTime and cacheIndex still hold the previous error here, so
                // ec, c and st describe the previous error and its interval. They must be read
                // before being overwritten below.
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

        // This must stay after the marker block, or the marker would compare the error with
        // itself.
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
                            // Any state other than 1, 2 or 3 returns here, so the bulk timing
                            // reset below runs only for those three; dnsConfig, lastErrorTime and
                            // cacheIndex are already updated by then.
                            return;
                        }
                        break stateReset;
                    }
                } else {
                    this.eventRecord.nextWakeTime = 0L;
                }

                CacheState stallRecord = this.eventRecord;
                stallRecord.stallTime = 0L;
                stallRecord.stallDuration = 0L;
                stallRecord.openedAt = 0L;
                stallRecord.writeOffset = 0L;
                stallRecord.updatedTime = 0L;
            }

            // If bufferingState is 1, the stall timings are cleared even for state 3, which
            // skipped the labelled block.
            CacheState record = this.eventRecord;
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
}
