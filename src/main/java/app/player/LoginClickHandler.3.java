package app.player;

import android.text.TextUtils;
import app.support.util.EventDataReader;
import java.util.ArrayList;
import java.util.HashMap;

// This file is one piece of a larger class. It covers the handling of playback
// errors, buffering state, and cache and stats bookkeeping. Members it uses that
// are declared in the other pieces:
//   setErrorState(int, boolean)
//   sendEvent(int)
//   recordError(DnsTypes.PlayerError)
public final class LoginClickHandler implements PlayerStatsListener {
    public ArrayList playParamLog;
    public HashMap extraParams;
    public String formatCode;
    public String cacheKey;
    public String bucket;
    public int dropFrames;

    public ArrayList bufferLog;
    public ArrayList markerLog;
    public ArrayList stateLog;
    public ArrayList errorLog;

    public long playbackPosition;
    public int autoRange;
    public boolean buffering;
    public BufferStats currentEvent;
    public EventTracker eventTracker;
    public int bufferMode;

    public long lastRetryTime;
    public ArrayList bufferEvents;
    public ArrayList errorList;
    public int eventCount;
    public int urlIndex;
    public int bufferDelay;
    public int firstBufEndMs;
    public int loadAttempts;
    public int cdnIndex;
    public int mediaType;
    public int playState;
    public int activeCount;
    public int asyncPrepare;
    public int asyncPos;
    public int channelCount;

    public PlayerSession session;
    public DnsTypes.PlayerError dnsConfig;
    public int cacheIndex;
    public int codecPool;
    public long startMillis;
    public int retryCount;
    public int bufferSize;
    public long cacheAge;
    public int decoderType;
    public EventDataReader config2;
    public CacheState eventRecord;
    public int seekCount;
    public int stallCount;
    public int renderCount;
    public int videoWidth;
    public long prepareTime;
    public int videoHeight;
    public int bitrate;
    public int switchCount;
    public int loopCount;
    public int audioCodec;
    public int videoCodec;
    public int surfaceType;
    public int renderType;

    @Override
    public final void setErrorCode2(int i) {
        this.retryCount = i;
    }

    @Override
    public final void setMediaType(int i) {
        // session must be non-null. The value goes to frameRate, not to the mediaType field.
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
        CacheState record = this.eventRecord;
        record.lastWriteTime = 0L;
    }

    @Override
    public final void recordRangeStart() {
        // rangeStart keeps being refreshed until rangeEnd turns positive. eventRecord must be
        // non-null here.
        if (this.eventRecord.rangeEnd <= 0) {
            this.eventRecord.rangeStart = System.currentTimeMillis();
        }
    }

    @Override
    public final void onBufferingChanged(boolean z) {
        // Entering buffering closes a state-4 measurement with "wait" and moves state 3 back to 2.
        // setErrorState runs only after the stateLog entry is built.
        if (z) {
            if (this.playState == 4) {
                this.currentEvent.finish(0, "wait");
            }
            if (this.playState == 3) {
                this.playState = 2;
            }
        }
        if (this.eventRecord != null) {
            this.eventRecord.completedAt = System.currentTimeMillis();
            // The entry is logged only when reservedBytes is positive. c is completedAt minus
            // reservedBytes: 5000 minus 1200 gives c=3800. abr records the buffering flag z.
            if (this.eventRecord.reservedBytes > 0) {
                long j = this.eventRecord.completedAt - this.eventRecord.reservedBytes;
                StringBuilder sb = new StringBuilder("[to=");
                sb.append(this.session.playerType);
                sb.append(",p=");
                if (this.config2 != null) {
                    sb.append(this.config2.getOption(67));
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
        // -1 means there is no tracker, not a real position.
        if (this.eventTracker != null) {
            return this.eventTracker.currentEvent.position;
        }
        return -1;
    }

    @Override
    public final void setActiveCount(int i) {
        // Unlike most setters here, this one has no null check: eventRecord must already exist.
        this.eventRecord.depth = i;
    }

    @Override
    public final void clearLoadFactor() {
        if (this.eventRecord == null) {
            return;
        }
        CacheState record = this.eventRecord;
        record.loadFactor = 0.0f;
    }

    @Override
    public final void setCacheState(int i) {
        this.bufferSize = i;
    }

    @Override
    public final void setSourceInfo(int i, String str, String str2, String str3) {
        // retryCount is always overwritten, as in setErrorCode2. Null strings keep the earlier
        // values.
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
    public final void addPlayerUrl(DnsTypes.PlayerError error, String str) {
        if (error != null) {
            HashMap errorMap = error.toMap();
            // A null url becomes "", so the map always carries a "url" key. Each call replaces the
            // previous "player" entry; a null error is ignored.
            if (str == null) {
                str = "";
            }
            errorMap.put("url", str);
            this.extraParams.put("player", errorMap);
        }
    }

    @Override
    public final void setUrlList(ArrayList arrayList) {
        this.bufferEvents = arrayList;
    }

    @Override
    public final void setSourceKey(String str) {
        // A null or empty key keeps the current sourceKey.
        if (this.session != null && str != null && !str.isEmpty()) {
            PlayerSession playerSession = this.session;
            playerSession.sourceKey = str;
        }
    }

    @Override
    public final String getSessionTag() {
        if (this.eventRecord != null) {
            return this.eventRecord.fallbackValue;
        }
        return null;
    }

    @Override
    public final void markStartTime(long j) {
        if (this.eventRecord == null) {
            return;
        }
        // First value wins: later calls are ignored once resumeTime is positive.
        if (this.eventRecord.resumeTime <= 0) {
            this.eventRecord.resumeTime = j;
        }
    }

    @Override
    public final void setSessionId(String str) {
        // eventRecord must be non-null; there is no guard.
        this.eventRecord.tempDir = str;
    }

    @Override
    public final void setNetworkType(int i) {
        this.decoderType = i;
    }

    @Override
    public final void resetStallTime() {
        if (this.eventRecord == null) {
            return;
        }
        CacheState record = this.eventRecord;
        record.fetchEndTime = 0L;
    }

    @Override
    public final void setFailureSource(int i, String str) {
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
        this.session.dataSource = str;
        // eventCount is reset and dataSource is stored for any i. An i outside 0..7 leaves
        // failureSource and cdnIndex unchanged.
        this.eventCount = 0;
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
    }

    @Override
    public final void setPlayMode(int i) {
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
        // TextUtils.isEmpty rejects both null and "", so the earlier value stays.
        if (this.eventRecord != null && !TextUtils.isEmpty(str)) {
            this.eventRecord.mediaType = str;
        }
    }

    @Override
    public final void markAgeReset() {
        // minAge is stamped only when cacheAge goes from positive to 0; repeat calls do nothing.
        if (this.cacheAge > 0) {
            this.cacheAge = 0;
            if (this.eventRecord != null) {
                this.eventRecord.minAge = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void addCdnUrl(DnsTypes.PlayerError error, String str) {
        if (error != null) {
            HashMap errorMap = error.toMap();
            // Same rule as addPlayerUrl, but stored under "cdn".
            if (str == null) {
                str = "";
            }
            errorMap.put("url", str);
            this.extraParams.put("cdn", errorMap);
        }
    }

    /**
     * On error, a measurement still open in state 4 or 3 is closed, and that suppresses
     * markPlayFailed; the state then becomes 5 either way. This path needs non-null eventRecord,
     * errorList, bufferEvents and session, and a non-null error.
     */
    @Override
    public final void onPlayerError(DnsTypes.PlayerError error) {
        boolean z = true;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.playState == 4) {
            this.currentEvent.finish(0, "error");
            z = false;
        }
        if (this.playState == 3) {
            z = false;
            this.eventTracker.stop("error");
            this.eventRecord.errorTime = currentTimeMillis;
        }
        this.playState = 5;
        HashMap errorMap = error.toMap();
        errorMap.put("strategy", Integer.valueOf(0));
        errorMap.put("apiver", Integer.valueOf(0));
        this.errorList.add(errorMap);
        // While buffering, and before rangeEnd is set, the error time goes to checksum. Otherwise
        // it goes to totalSize, and errors from the two named domains count toward channelCount
        // only when at most one entry is in bufferEvents.
        if (this.buffering && this.eventRecord.rangeEnd <= 0) {
            this.eventRecord.checksum = currentTimeMillis;
        } else {
            if ((error.cachedKeyBytes.equals("kTTVideoErrorDomainVideoOwnPlayer") || error.cachedKeyBytes.equals("kTTVideoErrorDomainVideoOSPlayer")) && this.bufferEvents.size() <= 1) {
                this.channelCount++;
            }
            this.eventRecord.totalSize = currentTimeMillis;
        }
        recordError(error);
        // The marker is written at most once per start time. For example, startMillis 1000 and now
        // 4500 give c=3500. Resetting startMillis to Integer.MIN_VALUE, which is negative, fails
        // the startMillis > 0 guard until a new start is set.
        if (this.dnsConfig != null && this.startMillis > 0) {
            long currentTimeMillis2 = currentTimeMillis - this.startMillis;
            StringBuilder sb = new StringBuilder("[ec=");
            sb.append(this.dnsConfig.paramMap);
            sb.append(",p=");
            if (this.config2 != null) {
                sb.append(this.config2.getOption(67));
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
        if (z) {
            this.session.markPlayFailed();
        }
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
        // First value wins: firstSeenTime is kept once it is positive.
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
        // Kind 0 sets hitRatio, kind 1 sets frameRatio, and any other kind is ignored.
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
        if (this.eventRecord != null) {
            // Queuing resets activeCount. If it happens while buffering, setErrorState(-1004,
            // true) is raised.
            this.eventRecord.queuedTime = j;
            this.eventRecord.activeCount = 0;
            if (this.buffering) {
                setErrorState(-1004, true);
            }
        }
    }

    @Override
    public final void flushErrorLog() {
        // Same marker format as in onPlayerError. Here the fields are cleared below even when no
        // marker was written.
        if (this.dnsConfig != null && this.startMillis > 0) {
            long currentTimeMillis = System.currentTimeMillis() - this.startMillis;
            StringBuilder sb = new StringBuilder("[ec=");
            sb.append(this.dnsConfig.paramMap);
            sb.append(",p=");
            if (this.config2 != null) {
                sb.append(this.config2.getOption(67));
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
