package app.player;

import android.content.Context;
import app.support.util.VideoEngineCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 播放统计数据收集器
 * 记录播放、暂停、拖动等事件日志以及通过选项设置的各项指标。
 */
public final class PlaybackStatsCollector implements PlaybackListener {

    // region Fields
    public PlayerSession session;
    public AdaptiveConfig config;
    public boolean buffering;
    public ArrayList eventLog;
    public ArrayList pendingEvents;
    public ArrayList errorList;
    public ArrayList bufferEvents;
    public HashMap extraParams;
    public Map headerMap;
    public Map sessionMeta;
    public String dataSource;
    public String bvlValue;
    public String errorMessage;
    public String extraInfo;
    public String toTarget;
    public String errorMessage2;
    public String decoderName;
    public String debugLog;
    public int retryCount;
    public String cacheKey;
    public String formatCode;
    public String bucket;
    public int bufferCount;
    public int dropCount;
    public HashMap cacheMap;
    public int frameRate;
    public int bitrate;
    public int bitrate2;
    public int frameDrops;
    public int bashLevel;
    public int concurrency;
    public long lastUpdateMs;
    public int bufferingCount;
    public int channelCount;
    public long sessionStart;
    public int errorCount;
    public int pauseCount;
    public int audioBitrate;
    public int frameCount;
    public int playState;
    public Context context;
    public int sampleRate;
    public int segmentCount;
    public int bufferTimeMs;
    public int bitrateStep;
    public int decoderType;
    public int firstFrameTime2;
    public boolean hasAudio;
    public boolean hasVideo;
    public int bitrateLevel;
    public int bitrateIndex;
    public int bufferLevel;
    public int maxBufferMs;
    public int qualityLevel;
    public boolean fastStart;
    public boolean preloaded;
    public BufferStats currentEvent;
    public int mediaType;
    public int firstLoadTime;
    public EventTracker eventTracker;
    public VideoEngineCallback config2;
    public CacheState eventRecord;
    public int pendingSeek;
    public int blockCount;
    public int maxBitrate;
    public int minBitrate;
    public int firstBufEndMs;
    public int cacheHits;
    public int cacheMisses;
    public int downloadCount;
    public int autoRange;
    public int dropFrames;
    public int droppedFrames;
    public int asyncPos;
    public int bitrateMode;
    public int avgBitrate;
    public int asyncPrepare;
    public int bufferLimit;
    public int bandwidthKbps;
    public int activeCount;
    public int bufferMode;
    public ArrayList bufferLog;
    public ArrayList errorLog;
    public ArrayList seekLog;
    public ArrayList infoLog;
    public ArrayList stateLog;
    public ArrayList extraLog;
    // endregion Fields

    // region OVERRIDES
    @Override
    public void onStateChanged(int state) {
        // The same timestamp feeds both the pause start and the end-of-method stamp, so they
        // always agree.
        long now = System.currentTimeMillis();

        boolean shouldNotify = true;

        // State 5 skips the wait bookkeeping and the session notification, but still gets the
        // timestamp and sendEvent below.
        if (state == 5) {
            // do nothing
        } else {
            // These checks read the stored playState, not the incoming state. With playState 4 the
            // wait goes to currentEvent and the session is not notified.
            if (playState == 4) {
                currentEvent.record(0, "wait");
                shouldNotify = false;
            }

            // The session is notified only when playState is neither 3 nor 4.
            if (playState == 3) {
                eventTracker.record("wait");
                eventRecord.pauseStartTime = now;
            } else if (shouldNotify) {
                session.notifyStateChange();
            }
        }

        // While buffering, and only while rangeEnd is zero or negative, the time goes to
        // totalSize. Otherwise it goes to checksum. reset() sets buffering to true.
        if (buffering && eventRecord.rangeEnd <= 0) {
            eventRecord.totalSize = now;
        } else {
            eventRecord.checksum = now;
        }

        sendEvent(state);
    }


    @Override
    public void setIntOption(int key, int value) {
        // Keys with no case are ignored without error.
        switch (key) {
            case 11:
                bitrateLevel = value;
                break;

            case 12:
                // Only exactly 1 turns this on. Any other value, including 2 or -1, turns it off.
                hasAudio = (value == 1);
                break;

            case 13:
                hasVideo = (value == 1);
                break;

            case 14:
                bitrateIndex = value;
                break;

            case 16:
                // This writes into the current session, so reset() drops it along with the old
                // session.
                session.errorCode = value;
                break;

            case 17:
                // Zero or negative values are ignored and keep the previous sampleSize.
                if (value > 0) {
                    config.sampleSize = value;
                }
                break;

            case 18:
                if (value != 0) {
                    fastStart = true;
                    AdaptiveConfig cfg = config;
                    if (Math.random() > 0) {
                        cfg.sampled = false;
                    } else {
                        cfg.sampled = true;
                    }
                } else {
                    // Zero turns fast start off and calls config.start(). Any nonzero value turns
                    // it on.
                    fastStart = false;
                    config.start();
                }
                break;

            case 19:
                // Zero or negative values are ignored and keep the previous limit.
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
                // The value is ignored. A snapshot is appended to stateLog instead, for example
                // "[s=2,p=1500,t=<now ms>]" with bitrateLevel 2 and an engine value of 1500.
                StringBuilder sb = new StringBuilder();
                sb.append("[s=").append(bitrateLevel).append(",p=");
                VideoEngineCallback engine = config2;
                if (engine != null) {
                    sb.append(engine.getIntValue(67));
                } else {
                    // Without an engine, p is logged as -1.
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
        // Keys 66 to 78 write into eventRecord, so it must be set before they arrive. Other keys
        // are ignored.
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
        toTarget = target;
        StringBuilder sb = new StringBuilder();
        // Only the target and the time vary. p, c and abr are always -1, 0 and false, as in
        // "[to=x,p=-1,t=<now ms>,c=0,abr=false]".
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
        CacheState er = eventRecord;
        // This is a no-op when no record is attached.
        if (er == null) {
            return;
        }
        er.closedAt = 0L;
    }

    @Override
    public void pause() {
        StringBuilder sb = new StringBuilder();
        // Pause entries go to bufferLog, with p set to -1 when there is no engine.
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
        StringBuilder sb = new StringBuilder();
        // Play entries go to errorLog, in the same format as pause entries.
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
        // Fresh lists replace the old ones, so anyone still holding an old reference keeps the
        // previous contents. bufferLog, errorLog, seekLog, stateLog and several option values such
        // as bitrateIndex and mediaType are not touched here and carry over.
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
        // Some strings reset to null and others to "", so readers must handle both.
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
        // This starts at Integer.MIN_VALUE rather than 0.
        decoderType = Integer.MIN_VALUE;
        bitrate2 = 0;
        bitrate = 0;
        decoderName = null;
        bashLevel = 0;
        autoRange = 0;
        downloadCount = 0;
        dropFrames = 0;
        // Carry the buffering count over into the new session
        PlayerSession oldSession = session;
        // session must be non-null here. The count is read before the session is replaced.
        int count = oldSession.bufferingCount;
        // The new session reuses the engine, the preloaded flag and the context of this collector.
        PlayerSession newSession = new PlayerSession(config2, preloaded, context);
        session = newSession;
        session.bufferingCount = count;
        // config, eventTracker and currentEvent are rebuilt or repointed after session is
        // assigned, so none of them keeps writing into the old session.
        config = new AdaptiveConfig(newSession);
        PlayerSession s = session;
        eventTracker.session = s;
        currentEvent.session = s;
    }

    @Override
    public void setLooping(boolean looping) {
        isLive = looping;
    }
    // endregion METHODS
}
